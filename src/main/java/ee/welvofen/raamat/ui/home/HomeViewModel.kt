/*
 * Picks the screen to open at start-up, then keeps a HomeState flow and a one-shot action stream
 * for the UI. On creation it asks GetInitialNavigationUseCase for a route. Home runs showHome,
 * while the other routes clear loading and send a navigation action. Three private flags hold the
 * state, and each change to them is followed by updateState, which rebuilds HomeState. Once home
 * is shown, the login state is watched so that a logout sends the user to onboarding.
 */
package ee.welvofen.raamat.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.usecase.GetInitialNavigationUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.onboarding.SetInitialOpenUseCase
import ee.welvofen.raamat.usecase.user.IsUserLoggedInUseCase
import ee.welvofen.raamat.usecase.user.IsUserLoginMarketingUseCase
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase
import ee.welvofen.raamat.usecase.user.RegisterUseCase
import ee.welvofen.raamat.usecase.user.UpdateCrashLyticsUserIdUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val getInitialNavigationUseCase: GetInitialNavigationUseCase,
    private val observeLoginStateUseCase: ObserveLoginStateUseCase,
    private val registerUseCase: RegisterUseCase,
    private val updateCrashLyticsUserIdUseCase: UpdateCrashLyticsUserIdUseCase,
    private val isUserLoginMarketingUseCase: IsUserLoginMarketingUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val setInitialOpenUseCase: SetInitialOpenUseCase
) : ViewModel() {

    private var isHomeVisible: Boolean = false

    private var isLoading: Boolean = false

    private var isImeVisible: Boolean = false

    private val _state = MutableStateFlow(HomeState())
    val state: Flow<HomeState> = _state

    /**
     * Default Channel has no buffer, so send suspends until the UI collects; receiveAsFlow hands
     * each action to one collector once.
     */
    private val _action = Channel<HomeAction>()
    val action: Flow<HomeAction> = _action.receiveAsFlow()

    init {
        getInitialNavigation()
    }

    /**
     * Every event is logged to Firebase before it is dispatched.
     */
    fun trySend(event: HomeEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase.invoke(getOnEvent(event))
        when (event) {
            is HomeEvent.MarketingResultReceived -> onMarketingResultReceived(isAllowed = event.isAllowed)
            is HomeEvent.ImeVisibilityChanged -> onImeVisibilityChanged(isVisible = event.isVisible)
        }
    }

    private fun getInitialNavigation() = viewModelScope.launch {
        navigateOnOpening(getInitialNavigationUseCase.invoke())
    }

    private fun navigateOnOpening(result: GetInitialNavigationUseCase.Result) = viewModelScope.launch {
        when (result) {
            GetInitialNavigationUseCase.Result.Home -> showHome()
            GetInitialNavigationUseCase.Result.Onboarding -> navigateToOnboarding()
            GetInitialNavigationUseCase.Result.UserLoginMarketing -> navigateToUserLoginMarketing()
        }
    }

    /**
     * Runs for the life of viewModelScope; only a false emission acts, and true emissions are
     * ignored.
     */
    private fun observeLoginState() = viewModelScope.launch {
        observeLoginStateUseCase.invoke().collect { isLoggedIn ->
            if (!isLoggedIn) _action.send(HomeAction.NavigateToOnboarding)
        }
    }

    /**
     * On success, the profile navigation is sent before showHome, so home is set up only after the
     * UI has taken that action. On failure, only an error action is sent and the state stays as it
     * was.
     */
    private fun onMarketingResultReceived(isAllowed: Boolean?) = viewModelScope.launch {
        when (val result = registerUseCase.invoke(isAllowed)) {
            RegisterUseCase.Result.Success -> {
                _action.send(HomeAction.NavigateToUserLoginProfile)
                showHome()
            }

            is RegisterUseCase.Result.Failure -> _action.send(HomeAction.ShowError(result.error))
        }
    }

    private fun onImeVisibilityChanged(isVisible: Boolean) {
        isImeVisible = isVisible
        updateState()
    }

    private suspend fun navigateToOnboarding() {
        isLoading = false
        updateState()
        _action.send(HomeAction.NavigateToOnboarding)
    }

    private suspend fun navigateToUserLoginMarketing() {
        isLoading = false
        updateState()
        _action.send(HomeAction.NavigateToUserLoginMarketing)
    }

    /**
     * The initial-open flag is cleared only for a logged-in user who is not in the marketing step.
     * Login observation starts last, after the state shows home.
     */
    private suspend fun showHome() {
        updateCrashLyticsUserIdUseCase.invoke()
        if (!isUserLoginMarketingUseCase.invoke() && isUserLoggedInUseCase.invoke()) {
            setInitialOpenUseCase.invoke(false)
        }
        isHomeVisible = true
        isLoading = false
        updateState()
        observeLoginState()
    }

    /**
     * Arguments are positional, so their order must match HomeState's first three constructor
     * parameters. The third is true only when home is visible and the keyboard is hidden; for
     * example, visible with the keyboard shown gives false.
     */
    private fun updateState() {
        _state.update {
            it.copy(
                isHomeVisible,
                isLoading,
                isHomeVisible && !isImeVisible
            )
        }
    }
}
