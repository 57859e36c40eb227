/*
 * Runs a bottom-sheet dialog where the user enters a voucher code. Each edit and each activate
 * request goes to the view model as an event. The dialog draws the returned state as button
 * enablement, a field error and a progress indicator. When the view model emits its success
 * action, the dialog closes itself and leaves a Success result for the screen beneath it. That
 * screen receives the result through getUserProfileVoucherResult, which reads the same key that
 * navigateToSuccess writes.
 */
package ee.welvofen.raamat.ui.user.profile.voucher

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserProfileVoucherDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import ee.welvofen.raamat.utils.extensions.popBackStack
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * Key shared by the result reader below and navigateToSuccess, so both must use this same value.
 */
private const val RESULT = "UserLoginMarketingDialog.result"

fun Fragment.getUserProfileVoucherResult(
    destinationId: Int,
): Flow<UserProfileVoucherDialog.Success> {
    // Reads results stored under RESULT for the given destination, the one that was below this
    // dialog when it closed.
    return getDestinationResult(RESULT, destinationId)
}

@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class UserProfileVoucherDialog : Hilt_UserProfileVoucherDialog(R.layout.user_profile_voucher_dialog) {

    private val viewModel by viewModels<UserProfileVoucherViewModel>()
    private val binding by viewLifecycle(UserProfileVoucherDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both flows are collected in the view lifecycle scope, so collection stops when the view
        // is destroyed and binding is never touched afterwards.
        with(viewLifecycleOwner.lifecycleScope) {
            viewModel.state.onEach(::onState).launchIn(this)
            viewModel.action.onEach(::onAction).launchIn(this)
        }
    }

    private fun setupViews() {
        binding.activateButton.setOnClickListener {
            viewModel.trySend(UserProfileVoucherEvent.ActivateClicked)
        }

        binding.codeField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each change to the text becomes a CodeChanged event carrying the full current text,
            // not just the changed part.
            override fun afterTextChanged(s: Editable?) {
                viewModel.trySend(UserProfileVoucherEvent.CodeChanged(s.toString()))
            }
        })

        binding.codeField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The Done key activates only under the same condition as the button, so it cannot
                // skip the enabled check. It returns true either way, so the keyboard action is
                // consumed even when nothing is sent.
                if (binding.activateButton.isEnabled) {
                    viewModel.trySend(UserProfileVoucherEvent.ActivateClicked)
                }
                true
            } else {
                false
            }
        }

        // The watcher reacts only to later edits, so the text already in the field is sent once
        // here to give the view model its starting code.
        viewModel.trySend(UserProfileVoucherEvent.CodeChanged(binding.codeField.text.toString()))
    }

    private fun onState(state: UserProfileVoucherState) {
        Timber.i("onState: $state")
        binding.activateButton.isEnabled = state.isActivateButtonEnabled
        // Setting null clears any error shown earlier.
        binding.codeLabel.error = if (state.isCodeErrorVisible) {
            getString(R.string.user_profile_voucher_code_error)
        } else {
            null
        }
        binding.progress.isVisible = state.isLoadingVisible
    }

    private fun onAction(action: UserProfileVoucherAction) {
        Timber.i("onAction: $action")
        // Every action is logged before it is handled.
        logOnActionEvent(action)
        when (action) {
            is UserProfileVoucherAction.NavigateToSuccess -> navigateToSuccess()
        }
    }

    private fun navigateToSuccess() {
        // Pops the dialog first, then hands the result to the screen below: the caller opens its
        // success alert on the result, which popping the dialog afterwards would take away too.
        popBackStack()
        // After the pop, currentBackStackEntry is the screen beneath the dialog, so the result
        // lands where that screen reads it.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(RESULT, Success)
    }

    /**
     * Must be Parcelable to be stored in a SavedStateHandle.
     */
    @Parcelize
    object Success : Parcelable
}
