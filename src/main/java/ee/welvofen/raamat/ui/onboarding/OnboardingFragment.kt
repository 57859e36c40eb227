/*
 * Runs the onboarding screen: a swipeable pager with a page indicator and register and login
 * buttons. Button taps, authorization activity results and the device dialog's results are all
 * sent to the view model as events. The fragment gathers the view model's state and one-off
 * actions during the view's lifetime. State drives the progress indicator, while actions open
 * authorization, navigate or show errors.
 */
package ee.welvofen.raamat.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.OnboardingFragmentBinding
import ee.welvofen.raamat.model.Device
import ee.welvofen.raamat.ui.user.login.devices.UserLoginDevicesDialog
import ee.welvofen.raamat.ui.user.login.devices.getUserLoginDevicesDialogResult
import ee.welvofen.raamat.utils.contracts.AuthorizationContract
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbar
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.navigateTo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.openid.appauth.AuthorizationRequest
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class OnboardingFragment : Hilt_OnboardingFragment(R.layout.onboarding_fragment) {
    /**
     * Scoped to the fragment, so it survives view recreation while the binding and adapter do not.
     */
    private val viewModel: OnboardingViewModel by viewModels()
    private val binding by viewLifecycle(OnboardingFragmentBinding::bind)
    /**
     * A new adapter is built for each view instance and released with it.
     */
    private val adapter by viewLifecycle { OnboardingAdapter(this) }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started; the result is passed on unchanged for the view model to
     * interpret.
     */
    private val authorization = registerForActivityResult(AuthorizationContract()) { result ->
        viewModel.trySend(OnboardingEvent.AuthorizationResult(result))
    }

    /**
     * Called before any flow collection starts, so the binding and pager are ready before the
     * first state arrives.
     */
    private fun setupViews() {
        binding.pager.adapter = adapter
        binding.pageIndicator.attachTo(binding.pager)
        binding.registerButton.setOnClickListener { viewModel.trySend(OnboardingEvent.RegisterClicked) }
        binding.loginButton.setOnClickListener { viewModel.trySend(OnboardingEvent.LoginClicked) }
    }

    private fun onState(state: OnboardingState) {
        Timber.i("onState: $state")
        // Hiding uses GONE rather than INVISIBLE, so the progress view takes no layout space when
        // not shown.
        binding.progress.isGone = !state.progressIsVisible
    }

    private fun onAction(action: OnboardingAction) {
        Timber.i("onAction: $action")
        // Every action is logged and reported before it is dispatched, including errors.
        logOnActionEvent(action)
        when (action) {
            is OnboardingAction.NavigateToAuthorization -> navigateToAuthorization(action.request)
            OnboardingAction.NavigateToHome -> navigateToHome()
            is OnboardingAction.NavigateToDevices -> navigateToDevices(action.message, action.devices)
            is OnboardingAction.NavigateToDeviceChangeDenied -> navigateToDeviceChangeDenied(action.message)
            is OnboardingAction.ShowError -> showError(action.error)
        }
    }

    private fun navigateToAuthorization(request: AuthorizationRequest) {
        authorization.launch(request)
    }

    private fun navigateToHome() {
        navigateTo(OnboardingFragmentDirections.home())
    }

    private fun navigateToDevices(message: String, devices: List<Device>) {
        // The device list is converted to an array because this navigation direction takes its
        // devices argument as an array.
        navigateTo(OnboardingFragmentDirections.userLoginDevices(message, devices.toTypedArray()))
    }

    private fun navigateToDeviceChangeDenied(message: String) {
        navigateTo(
            OnboardingFragmentDirections.alert(
                1,
                titleRes = R.string.user_login_device_change_denied_title,
                message = message,
                positiveButtonRes = R.string.user_login_device_change_denied_positive_button
            )
        )
    }

    /**
     * Selecting a device both informs the view model and shows a confirmation snackbar; cancelling
     * only notifies the view model.
     */
    private fun onDevicesResult(result: UserLoginDevicesDialog.Result) {
        when (result) {
            is UserLoginDevicesDialog.Result.DeviceSelected -> {
                viewModel.trySend(OnboardingEvent.DeviceSelected(result.device))
                showSnackbar(getString(R.string.user_login_devices_remove_device_message))
            }
            UserLoginDevicesDialog.Result.Cancelled -> viewModel.trySend(OnboardingEvent.DeviceSelectionCancelled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Collecting in the view lifecycle scope stops every flow when the view is destroyed, so
        // no callback touches a released binding.
        val scope = viewLifecycleOwner.lifecycleScope
        viewModel.state.onEach { onState(it) }.launchIn(scope)
        viewModel.action.onEach { onAction(it) }.launchIn(scope)
        // Dialog results are looked up by this fragment's destination id, so only results
        // delivered to this screen are handled.
        getUserLoginDevicesDialogResult(R.id.onboardingFragment).onEach { onDevicesResult(it) }.launchIn(scope)
    }
}

private const val DEVICE_CHANGE_DENIED = 1
