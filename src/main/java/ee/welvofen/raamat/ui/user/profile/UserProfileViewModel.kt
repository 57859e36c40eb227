/*
 * Turns the observed user profile into screen state and routes screen events to use cases. Events
 * enter through trySend, which logs each one and then dispatches it. Results leave either as state
 * rebuilt by updateState or as one-off actions sent on a channel. The cached profile and the
 * isInProgress flag are shared by all handlers, and updateState merges them into state, so each
 * change to either is followed by an updateState call.
 */
package ee.welvofen.raamat.ui.user.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.ui.user.UserProfilePictureDelegate
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.LogoutUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.user.RefreshProfileUseCase
import ee.welvofen.raamat.usecase.user.RemoveDeviceUseCase
import ee.welvofen.raamat.usecase.user.UpdateUserNameUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    userProfilePictureDelegateFactory: UserProfilePictureDelegate.Factory,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val refreshProfileUseCase: RefreshProfileUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val updateUserNameUseCase: UpdateUserNameUseCase,
    private val removeDeviceUseCase: RemoveDeviceUseCase,
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(UserProfileState())
    /**
     * Exposed as a read-only Flow; collectors get the latest state first, then each change.
     */
    val state: Flow<UserProfileState> = _state

    /**
     * Unbuffered rendezvous channel: the suspending send waits for a collector, while trySend
     * succeeds only if a collector is already waiting.
     */
    private val _action = Channel<UserProfileAction>()
    val action: Flow<UserProfileAction> = _action.receiveAsFlow()

    /**
     * Written only by the observeProfile collector; it stays null until the first emission, and
     * until then name edits do nothing.
     */
    private var profile: Profile? = null
    private var isInProgress = false

    /**
     * The delegate reports back through this callback, which turns the given uri into a picker
     * action.
     */
    private val profilePictureDelegate = userProfilePictureDelegateFactory.create { uri ->
        _action.trySend(UserProfileAction.ShowProfilePicturePicker(uri))
    }

    /**
     * Observation starts before the refresh, and refreshProfile never writes profile itself, so
     * state changes only through the collector.
     */
    init {
        observeProfile()
        refreshProfile()
    }

    fun trySend(event: UserProfileEvent) {
        Timber.i("trySend $event")
        // Every event is logged before dispatch, including events that later return early.
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            is UserProfileEvent.ProfilePictureEditClicked -> profilePictureDelegate.onEditClicked()
            is UserProfileEvent.ProfilePictureResultReceived -> onProfilePictureResultReceived(event.uri)
            is UserProfileEvent.NameEditClicked -> onNameEditClicked()
            is UserProfileEvent.NameResultReceived -> onNameResultReceived(event.firstName, event.lastName)
            is UserProfileEvent.RemoveDeviceClicked -> onRemoveDeviceClicked(event.deviceId)
            is UserProfileEvent.LogoutClicked -> onLogoutClicked()
        }
    }

    private fun observeProfile() = viewModelScope.launch {
        observeProfileUseCase().collect {
            profile = it

            updateState()
        }
    }

    private fun refreshProfile() = viewModelScope.launch {
        val result = refreshProfileUseCase()
        if (result is RefreshProfileUseCase.Result.Failure) {
            _action.send(UserProfileAction.ShowError(result.error))
        }
    }

    private fun onProfilePictureResultReceived(uri: Uri) = viewModelScope.launch {
        profilePictureDelegate.onResultReceived(uri)
    }

    private fun onNameEditClicked() {
        profile?.let {
            _action.trySend(UserProfileAction.NavigateToName(it.user.firstName, it.user.lastName))
        }
    }

    private fun onNameResultReceived(firstName: String, lastName: String) = viewModelScope.launch {
        updateUserNameUseCase(firstName, lastName)
    }

    private fun onRemoveDeviceClicked(deviceId: String) = viewModelScope.launch {
        // The device currently in use cannot be removed from here
        if (deviceId == profile?.currentDevice?.id) return@launch

        // Progress stays visible for the whole removal call and is cleared afterwards, on success
        // and on failure.
        isInProgress = true
        updateState()

        val result = removeDeviceUseCase(deviceId)
        if (result is RemoveDeviceUseCase.Result.Failure) {
            _action.send(UserProfileAction.ShowError(result.error))
        }

        isInProgress = false
        updateState()
    }

    private fun onLogoutClicked() = viewModelScope.launch {
        // Nothing here clears isInProgress, so the progress indicator stays visible after logout.
        isInProgress = true
        updateState()

        logoutUseCase(true)
    }

    /**
     * Rebuilt from the cached profile alone; for example, with a null profile permission falls
     * back to Free, devices is empty, and the payments button is hidden, while a Prepaid billing
     * type shows that button.
     */
    private fun updateState() {
        _state.update {
            it.copy(
                profilePictureUrl = profile?.user?.profilePictureUrl,
                name = profile?.user?.firstName,
                lastName = profile?.user?.lastName,
                email = profile?.email,
                permission = profile?.permission ?: Profile.Permission.Free,
                devices = profile?.devices?.toItems(profile?.currentDevice?.id.orEmpty()).orEmpty(),
                isPaymentsButtonVisible = profile?.billingType == Profile.BillingType.Prepaid,
                isProgressVisible = isInProgress,
            )
        }
    }
}
