/*
 * Renders the user profile screen and runs it as a one-way loop. Clicks and dialog results become
 * UserProfileEvent values sent to the view model. The view model answers with UserProfileState
 * snapshots, which onState draws, and with UserProfileAction commands, which onAction carries out.
 * Some buttons skip the view model and navigate directly to the voucher, preferences, password or
 * web pages. onViewCreated collects results from the voucher, name and password destinations as
 * flows. All five collectors run in the view lifecycle scope, so they stop when the view is
 * destroyed and start again with each new view.
 */
package ee.welvofen.raamat.ui.user.profile

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.DeviceListItemBinding
import ee.welvofen.raamat.databinding.UserProfileFragmentBinding
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.ui.home.HomeFragmentDirections
import ee.welvofen.raamat.ui.user.UserProfilePictureContract
import ee.welvofen.raamat.ui.user.formatUserName
import ee.welvofen.raamat.ui.user.loadUserProfilePicture
import ee.welvofen.raamat.ui.user.profile.name.UserProfileNameDialog
import ee.welvofen.raamat.ui.user.profile.name.getUserProfileNameResult
import ee.welvofen.raamat.ui.user.profile.password.getUserProfilePasswordResult
import ee.welvofen.raamat.ui.user.profile.voucher.getUserProfileVoucherResult
import ee.welvofen.raamat.utils.extensions.findParentNavController
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.tryNavigate
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.navigateToUrl
import ee.welvofen.raamat.utils.extensions.fragment.setStatusBarTransparent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbar
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Request code given to the success alert that onUserProfileVoucherResult opens.
 */
private const val VOUCHER = 0x1

@AndroidEntryPoint(Fragment::class)
class UserProfileFragment : Hilt_UserProfileFragment(R.layout.user_profile_fragment) {

    private val viewModel: UserProfileViewModel by viewModels()
    /**
     * Obtained through viewLifecycle from the fragment's view, so it is read only from code that
     * runs after onViewCreated.
     */
    private val binding: UserProfileFragmentBinding by viewLifecycle(UserProfileFragmentBinding::bind)

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. A null result sends nothing. A non-null Uri is forwarded as
     * ProfilePictureResultReceived.
     */
    private val profilePicture: ActivityResultLauncher<Uri> = registerForActivityResult(
        UserProfilePictureContract(R.string.user_profile_picture_picker_title)
    ) { result ->
        if (result != null) {
            viewModel.trySend(UserProfileEvent.ProfilePictureResultReceived(result))
        }
    }

    /**
     * Wires every listener each time a view is created. Picture, name and logout clicks go through
     * the view model. The voucher, payments, preferences, password, help and terms controls
     * navigate directly without it.
     */
    private fun setupViews() = with(binding) {
        setStatusBarTransparent()
        profilePictureEditButton.setOnClickListener {
            viewModel.trySend(UserProfileEvent.ProfilePictureEditClicked)
        }
        nameEditButton.setOnClickListener {
            viewModel.trySend(UserProfileEvent.NameEditClicked)
        }
        voucherButton.setOnClickListener {
            showVoucherDialog()
        }
        paymentsButton.setOnClickListener {
            navigateToUrl("https://account.example")
        }
        preferencesButton.setOnClickListener {
            navigateToPreferences()
        }
        passwordButton.setOnClickListener {
            navigateToPassword()
        }
        helpButton.setOnClickListener {
            navigateToUrl("https://books.example/help#faq")
        }
        appVersionValue.text = "5.1.2"
        termsLink1.setOnClickListener {
            navigateToUrl("https://books.example/terms/app-terms?style=1")
        }
        termsLink2.setOnClickListener {
            navigateToUrl("https://books.example/terms/general-terms?style=2")
        }
        termsLink3.setOnClickListener {
            navigateToUrl("https://books.example/terms/privacy-principles?style=2")
        }
        termsLink4.setOnClickListener {
            navigateToUrl("https://books.example/terms/marketing-principles?style=2")
        }
        logoutButton.setOnClickListener {
            viewModel.trySend(UserProfileEvent.LogoutClicked)
        }
    }

    /**
     * Redraws the whole screen from one snapshot, setting every field on each call rather than
     * comparing with the previous state, so repeated or identical states are harmless.
     */
    private fun onState(state: UserProfileState) {
        Timber.i("onState: $state")
        binding.apply {
            loadUserProfilePicture(binding.profilePictureImage, state.profilePictureUrl)
            nameText.text = formatUserName(requireContext(), state.name, state.lastName)
            emailLabel.text = state.email
            // The when over the sealed Permission type needs no else branch. For a Voucher,
            // daysLeft is used twice: once to pick the plural form and once as the format
            // argument. In English, 1 selects the singular text showing 1, and 5 selects the
            // plural text showing 5.
            permissionLabel.text = when (state.permission) {
                is Profile.Permission.Free -> getString(R.string.user_profile_permission_cannot_read)
                is Profile.Permission.BookOnly -> getString(R.string.user_profile_permission_active)
                is Profile.Permission.Full -> getString(R.string.user_profile_permission_audiobook)
                is Profile.Permission.Voucher -> resources.getQuantityString(
                    R.plurals.user_profile_permission_voucher,
                    state.permission.daysLeft,
                    state.permission.daysLeft
                )
            }
            setDevices(state.devices)
            paymentsButton.visibility = if (state.isPaymentsButtonVisible) VISIBLE else GONE
            progress.visibility = if (state.isProgressVisible) VISIBLE else GONE
        }
    }

    /**
     * Rebuilds the device rows from scratch. removeAllViews runs first, so repeated state
     * emissions replace the rows instead of appending duplicates. An empty list leaves the
     * container empty. Each row's remove button captures its own device id.
     */
    private fun setDevices(devices: List<UserProfileState.DeviceItem>) = with(binding) {
        devicesContainer.removeAllViews()
        devices.forEach { device ->
            val binding =
                DeviceListItemBinding.inflate(layoutInflater, devicesContainer, false)
            binding.nameText.text = device.name
            binding.removeButton.visibility =
                if (device.isRemoveButtonVisible) VISIBLE else GONE
            binding.removeButton.setOnClickListener {
                viewModel.trySend(UserProfileEvent.RemoveDeviceClicked(device.id))
            }
            // The row was inflated with attachToRoot false, so it is attached only here, at full
            // width and wrapped height.
            devicesContainer.addView(
                binding.root,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    /**
     * Each action is logged before it is dispatched. The picker is launched with the capture Uri
     * chosen by the view model as the contract's input.
     */
    private fun onAction(action: UserProfileAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when (action) {
            is UserProfileAction.ShowProfilePicturePicker ->
                profilePicture.launch(action.imageCaptureUri)
            is UserProfileAction.NavigateToName ->
                navigateToName(action.firstName, action.lastName)
            is UserProfileAction.ShowError -> showError(action.error)
        }
    }

    private fun showVoucherDialog() {
        navigateTo(UserProfileFragmentDirections.userProfileVoucher())
    }

    /**
     * Runs on every voucher result. It opens a success alert tagged with VOUCHER instead of
     * changing screen state.
     */
    private fun onUserProfileVoucherResult() {
        navigateTo(
            UserProfileFragmentDirections.alert(
                requestCode = VOUCHER,
                titleRes = R.string.user_profile_voucher_success_title,
                messageRes = R.string.user_profile_voucher_success_message,
                positiveButtonRes = R.string.user_profile_voucher_success_ok_button,
                iconRes = R.drawable.ic_checkmark,
            )
        )
    }

    private fun navigateToName(firstName: String, lastName: String) {
        navigateTo(UserProfileFragmentDirections.userProfileName(firstName, lastName))
    }

    private fun navigateToPreferences() {
        navigateTo(UserProfileFragmentDirections.userProfilePreferences())
    }

    /**
     * Unlike the other destinations, the password screen is reached through the parent navigation
     * controller, using a HomeFragment action and tryNavigate.
     */
    private fun navigateToPassword() {
        findParentNavController().tryNavigate(HomeFragmentDirections.userProfilePassword())
    }

    /**
     * Forwards the dialog's edited names to the view model rather than updating the screen
     * directly; the new name appears once the next state arrives.
     */
    private fun onNameResult(result: UserProfileNameDialog.Result) {
        viewModel.trySend(UserProfileEvent.NameResultReceived(result.firstName, result.lastName))
    }

    private fun onPasswordResult(message: String) {
        showSnackbar(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // State and actions are collected in the view lifecycle scope, so neither onState nor
        // onAction touches the binding after the view is destroyed.
        viewModel.state.onEach(::onState).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.action.onEach(::onAction).launchIn(viewLifecycleOwner.lifecycleScope)
        // Voucher and name results are keyed by this fragment's own destination id.
        getUserProfileVoucherResult(R.id.userProfileFragment)
            .onEach { onUserProfileVoucherResult() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        getUserProfileNameResult(R.id.userProfileFragment)
            .onEach { onNameResult(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The password result is read from the parent controller under homeFragment, which matches
        // where navigateToPassword navigates from.
        findParentNavController().getUserProfilePasswordResult(R.id.homeFragment)
            .onEach { onPasswordResult(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
