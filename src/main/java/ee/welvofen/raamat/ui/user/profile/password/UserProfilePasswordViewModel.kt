/*
 * Drives the password-reset screen: trySend logs each UI event and, for the send button, launches
 * a reset request. A guard flag blocks repeat requests while one runs and is copied into the state
 * flow as the progress indicator. Navigation and error actions go through a channel, so each is
 * received by one collector. Login state is watched from construction, and a logged-out signal
 * sends the user to onboarding.
 */
package ee.welvofen.raamat.ui.user.profile.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase
import ee.welvofen.raamat.usecase.user.ResetPasswordUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class UserProfilePasswordViewModel @Inject constructor(
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeLoginStateUseCase: ObserveLoginStateUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
) : ViewModel() {

    /**
     * Cleared only on failure, so after success the progress stays shown and further clicks are
     * ignored.
     */
    private var isInProgress = false

    private val _state = MutableStateFlow(UserProfilePasswordState())
    val state: Flow<UserProfilePasswordState>
        get() = _state

    /**
     * A rendezvous channel, so send suspends until the UI collects the action.
     */
    private val _action = Channel<UserProfilePasswordAction>()
    val action: Flow<UserProfilePasswordAction> = _action.receiveAsFlow()

    init {
        observeLoginState()
    }

    fun trySend(event: UserProfilePasswordEvent) {
        Timber.i("trySend $event")
        // Logged before dispatch, so clicks the guard later ignores are still recorded.
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            UserProfilePasswordEvent.SendButtonClicked -> {
                onSendButtonClicked()
            }
        }
    }

    private fun observeLoginState(): Job = viewModelScope.launch {
        observeLoginStateUseCase().collect { isUserLoggedIn ->
            if (!isUserLoggedIn) {
                _action.send(UserProfilePasswordAction.NavigateToOnboarding)
            }
        }
    }

    private fun onSendButtonClicked(): Job = viewModelScope.launch {
        // The check and set run on the main dispatcher with no suspension between them, so two
        // quick clicks start one request.
        if (isInProgress) return@launch
        isInProgress = true
        updateState()

        val result = resetPasswordUseCase()
        when (result) {
            is ResetPasswordUseCase.Result.Success -> {
                _action.send(UserProfilePasswordAction.NavigateBack(result.message))
            }

            is ResetPasswordUseCase.Result.Failure -> {
                // Cleared before updating state so the spinner hides and a retry is accepted.
                isInProgress = false
                updateState()

                _action.send(UserProfilePasswordAction.ShowError(result.error))
            }
        }
    }

    private fun updateState() {
        _state.update { it.copy(isProgressVisible = isInProgress) }
    }
}
