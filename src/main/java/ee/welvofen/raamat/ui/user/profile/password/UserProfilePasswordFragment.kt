/*
 * Runs the password screen by sending button taps to the view model and reacting to its two flows.
 * State only toggles the progress indicator. Actions either go back with a message, open
 * onboarding or show an error. The message goes back as a navigation result stored under a private
 * key, which other screens read through getUserProfilePasswordResult.
 */
package ee.welvofen.raamat.ui.user.profile.password

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserProfilePasswordFragmentBinding
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.popBackStack
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

private const val RESULT = "UserProfilePasswordFragment.result"

/**
 * Pairs with navigateBack, which writes the message under this same RESULT key.
 */
fun NavController.getUserProfilePasswordResult(destinationId: Int): Flow<String> =
    getDestinationResult(key = RESULT, destinationId = destinationId)

@AndroidEntryPoint(Fragment::class)
class UserProfilePasswordFragment :
    Hilt_UserProfilePasswordFragment(R.layout.user_profile_password_fragment) {
    private val binding by viewLifecycle(UserProfilePasswordFragmentBinding::bind)
    private val viewModel by viewModels<UserProfilePasswordViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both flows are collected in the view lifecycle scope, not the fragment's own scope,
        // because onState and onAction touch the binding, which belongs to the view. Collection
        // stops when the view is destroyed and starts again when a new view is created.
        viewModel.state.onEach(::onState).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.action.onEach(::onAction).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener { navigateUp() }
        sendButton.setOnClickListener {
            viewModel.trySend(UserProfilePasswordEvent.SendButtonClicked)
        }
    }

    private fun onState(state: UserProfilePasswordState) {
        Timber.i("onState: $state")
        binding.progress.isVisible = state.isProgressVisible
    }

    private fun onAction(action: UserProfilePasswordAction) {
        Timber.i("onAction: $action")
        // This is logged before dispatch, so every action is recorded, including errors.
        logOnActionEvent(action)
        when (action) {
            is UserProfilePasswordAction.NavigateBack -> navigateBack(message = action.message)
            is UserProfilePasswordAction.NavigateToOnboarding -> navigateToOnboarding()
            is UserProfilePasswordAction.ShowError -> showError(action.error)
        }
    }

    private fun navigateBack(message: String) {
        // The result is stored before the pop, while this fragment is still on the back stack.
        setDestinationResult(RESULT, message)
        popBackStack()
    }

    private fun navigateToOnboarding() {
        navigateTo(directions = UserProfilePasswordFragmentDirections.onboarding())
    }
}
