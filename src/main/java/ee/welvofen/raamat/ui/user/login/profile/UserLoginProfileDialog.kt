/*
 * Bottom-sheet dialog that collects a first and last name and a profile picture. Input goes to the
 * view model as events through trySend. The view model answers with state (picture url, progress)
 * and one-shot actions (fill names, open the picker, dismiss), both collected in the view's
 * lifecycle scope. The picker is launched with the capture uri the action carries, and a non-null
 * result goes back as an event. Blank names are refused locally, before SaveClicked is sent.
 */
package ee.welvofen.raamat.ui.user.login.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserLoginProfileDialogBinding
import ee.welvofen.raamat.ui.user.UserProfilePictureContract
import ee.welvofen.raamat.ui.user.loadUserProfilePicture
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Shown once after the first sign-in of a new account: the user's first and last name and
 * profile picture.
 */
@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class UserLoginProfileDialog : Hilt_UserLoginProfileDialog(R.layout.user_login_profile_dialog) {

    private val viewModel: UserLoginProfileViewModel by viewModels()
    /**
     * Built from the view and dropped when the view is destroyed, so it may be read only while the
     * view exists.
     */
    private val binding by viewLifecycle(UserLoginProfileDialogBinding::bind)

    // Registered as a property initializer: launchers must exist before the fragment is STARTED.
    private val profilePicture = registerForActivityResult(
        UserProfilePictureContract(R.string.user_profile_picture_picker_title)
    ) { result ->
        if (result != null) {
            // A null result means the chooser was cancelled, so no event is sent.
            viewModel.trySend(UserLoginProfileEvent.ProfilePictureResultReceived(result))
        }
    }

    private fun setupViews() = with(binding) {
        profilePictureButton.setOnClickListener {
            viewModel.trySend(UserLoginProfileEvent.ProfilePictureClicked)
        }
        firstNameField.doAfterTextChanged {
            // Each change sends the whole current text, so the view model holds the latest value
            // of each field.
            viewModel.trySend(UserLoginProfileEvent.FirstNameChanged(it.toString()))
        }
        lastNameField.doAfterTextChanged {
            viewModel.trySend(UserLoginProfileEvent.LastNameChanged(it.toString()))
        }
        saveButton.setOnClickListener { onSaveClick() }
        // Cancel only dismisses; the view model receives no event for it.
        cancelButton.setOnClickListener { dismiss() }
    }

    /**
     * A blank first or last name is refused: the blank field shows the dialog's message ("add your
     * name and picture") and nothing is saved.
     */
    private fun onSaveClick() = with(binding) {
        val message = getString(R.string.user_login_profile_message)
        firstNameLabel.error = message.takeIf { firstNameField.text.isNullOrBlank() }
        lastNameLabel.error = message.takeIf { lastNameField.text.isNullOrBlank() }
        // Both labels are set before this check, so every blank field shows its error at once. For
        // example, with only the last name blank, the first label's error is cleared and the last
        // label's is shown.
        if (firstNameLabel.error == null && lastNameLabel.error == null) {
            viewModel.trySend(UserLoginProfileEvent.SaveClicked)
        }
    }

    private fun onState(state: UserLoginProfileState) {
        Timber.i("onState: $state")
        // Every state reloads the picture, and a null url shows the plain circle colour.
        loadUserProfilePicture(binding.profilePictureImage, state.profilePictureUrl)
        binding.progress.isVisible = state.isProgressVisible
    }

    private fun onAction(action: UserLoginProfileAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when (action) {
            UserLoginProfileAction.Dismiss -> dismiss()
            // setText fires the text listeners, so the view model gets the filled names back.
            is UserLoginProfileAction.FillName -> {
                binding.firstNameField.setText(action.firstName)
                binding.lastNameField.setText(action.lastName)
            }
            is UserLoginProfileAction.ShowProfilePicturePicker -> profilePicture.launch(action.imageCaptureUri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Listeners are set before collection starts, so names filled by a FillName action reach
        // the view model. The collection stops when the view is destroyed, before the binding is
        // dropped.
        with(viewLifecycleOwner.lifecycleScope) {
            viewModel.state.onEach(::onState).launchIn(this)
            viewModel.action.onEach(::onAction).launchIn(this)
        }
    }
}
