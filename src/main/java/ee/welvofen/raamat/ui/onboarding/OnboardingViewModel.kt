/*
 * Runs the sign-in part of onboarding. UI events enter through trySend, are logged to Firebase,
 * and are handed to handlers launched in viewModelScope. Register and login both build an
 * authorization request. The returned authorization state is exchanged for tokens, and then login
 * runs, which leads to home, device selection, an error, or a logout. Progress visibility is held
 * in a state flow, while one-shot actions go through a channel. loginResult carries a denied
 * device change across logout so the denial screen comes after the session is cleared.
 */
package ee.welvofen.raamat.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.model.Device
import ee.welvofen.raamat.usecase.analytics.AnalyticsEvent
import ee.welvofen.raamat.usecase.analytics.LogFacebookEventUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.CreateAuthorizationRequestUseCase
import ee.welvofen.raamat.usecase.user.LoginUseCase
import ee.welvofen.raamat.usecase.user.LogoutUseCase
import ee.welvofen.raamat.usecase.user.PerformTokenRequestUseCase
import ee.welvofen.raamat.usecase.user.UpdateCrashLyticsUserIdUseCase
import ee.welvofen.raamat.utils.extensions.getEvent
import ee.welvofen.raamat.utils.extensions.getOnEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import timber.log.Timber

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val createAuthorizationRequestUseCase: CreateAuthorizationRequestUseCase,
    private val performTokenRequestUseCase: PerformTokenRequestUseCase,
    private val loginUseCase: LoginUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val updateCrashLyticsUserIdUseCase: UpdateCrashLyticsUserIdUseCase,
    private val logFacebookEventUseCase: LogFacebookEventUseCase,
) : ViewModel() {

    // Kept while the user is logged out after a denied device change, so the denial can be shown afterwards
    private var loginResult: LoginUseCase.Result? = null

    /**
     * Only progressIsVisible changes here. It becomes true when the authorization request is sent
     * and false on cancel, failure or logout, but it stays true on the paths to home or device
     * selection.
     */
    private val _state = MutableStateFlow(OnboardingState())
    /**
     * Exposed as a read-only Flow; being a StateFlow underneath, it gives new collectors the
     * latest state at once.
     */
    val state: Flow<OnboardingState> = _state

    /**
     * Unlimited capacity means send never suspends and actions queue up while nothing collects.
     * receiveAsFlow hands each action to just one collector.
     */
    private val _action = Channel<OnboardingAction>(capacity = Channel.UNLIMITED)
    val action = _action.receiveAsFlow()

    /**
     * Every event is logged before dispatch, so cancellations and failures are logged too.
     */
    fun trySend(event: OnboardingEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            is OnboardingEvent.LoginClicked -> onLoginClicked()
            is OnboardingEvent.RegisterClicked -> onRegisterClicked()
            is OnboardingEvent.AuthorizationResult -> onAuthorizationResult(event.state)
            is OnboardingEvent.DeviceSelected -> onDeviceSelected(event.device)
            is OnboardingEvent.DeviceSelectionCancelled -> onDeviceSelectionCancelled()
        }
    }

    /**
     * Progress is shown only once a request exists, so a failure reports the error without
     * touching progress.
     */
    private fun onRegisterClicked() = viewModelScope.launch {
        when (val result = createAuthorizationRequestUseCase()) {
            is CreateAuthorizationRequestUseCase.Result.Success -> {
                _state.update { it.copy(progressIsVisible = true) }
                _action.send(OnboardingAction.NavigateToAuthorization(result.request))
            }
            is CreateAuthorizationRequestUseCase.Result.Failure -> {
                _action.send(OnboardingAction.ShowError(result.error))
            }
        }
    }

    /**
     * Login and register share one authorization path.
     */
    private fun onLoginClicked() = onRegisterClicked()

    /**
     * For example, a Cancel result just hides progress and shows no error, while a Failure also
     * emits ShowError.
     */
    private fun onAuthorizationResult(state: AuthState) = viewModelScope.launch {
        when (val result = performTokenRequestUseCase(state)) {
            is PerformTokenRequestUseCase.Result.Success -> login()
            is PerformTokenRequestUseCase.Result.Cancel -> {
                _state.update { it.copy(progressIsVisible = false) }
            }
            is PerformTokenRequestUseCase.Result.Failure -> {
                _state.update { it.copy(progressIsVisible = false) }
                _action.send(OnboardingAction.ShowError(result.error))
            }
        }
    }

    /**
     * Repeats login, passing the chosen device's id as removeDeviceId.
     */
    private fun onDeviceSelected(device: Device) = viewModelScope.launch {
        login(removeDeviceId = device.id)
    }

    /**
     * Unless a denial was stored earlier, this only logs out and hides progress.
     */
    private fun onDeviceSelectionCancelled() = viewModelScope.launch {
        logout()
    }

    /**
     * The first attempt after the token exchange passes null, so it names no device to remove.
     */
    private suspend fun login(removeDeviceId: String? = null) {
        val result = loginUseCase(removeDeviceId = removeDeviceId)
        when (result) {
            is LoginUseCase.Result.Success -> {
                logRegisterEvent()
                updateCrashLyticsUserIdUseCase()
                _action.send(OnboardingAction.NavigateToHome)
                return
            }

            is LoginUseCase.Result.DeviceLimitExceeded -> {
                // Progress stays visible; the devices screen answers with DeviceSelected or
                // DeviceSelectionCancelled.
                _action.send(OnboardingAction.NavigateToDevices(message = result.message, devices = result.devices))
                return
            }

            is LoginUseCase.Result.DeviceChangeDenied -> {
                // Stored before logout so that logout can emit the denial after the session ends.
                loginResult = result
                logout()
                return
            }

            is LoginUseCase.Result.Failure -> {
                _state.update { it.copy(progressIsVisible = false) }
                _action.send(OnboardingAction.ShowError(result.error))
                return
            }
        }
    }

    private fun logRegisterEvent() {
        logFacebookEventUseCase(getEvent(AnalyticsEvent.Event("registration_login_success")))
        logFirebaseEventUseCase(getEvent(AnalyticsEvent.Event("registration_login_success")))
    }

    /**
     * The flag passed to logoutUseCase is false on every path here.
     */
    private suspend fun logout() {
        logoutUseCase(shouldLogoutFromElisa = false)
        _state.update { it.copy(progressIsVisible = false) }
        (loginResult as? LoginUseCase.Result.DeviceChangeDenied)?.let {
            // Cleared before sending so a later logout does not show the denial again.
            loginResult = null
            _action.send(OnboardingAction.NavigateToDeviceChangeDenied(message = it.message))
        }
    }
}
