/*
 * Runs the profile step of login: trySend logs each UI event, then updates private fields or
 * launches work in viewModelScope. updateState folds those fields into the exposed state, and
 * one-off commands travel through the action channel. On creation it loads the stored profile
 * once; on save it passes on any picked picture, updates the name and dismisses.
 */
package ee.welvofen.raamat.ui.user.login.profile

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.ui.user.UserProfilePictureDelegate
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.user.UpdateUserNameUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class UserLoginProfileViewModel @Inject constructor(
    userProfilePictureDelegateFactory: UserProfilePictureDelegate.Factory,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val updateUserNameUseCase: UpdateUserNameUseCase
) : ViewModel() {

    /**
     * The callback reads _action only when it is invoked, so it must not run during construction,
     * before _action below is initialized.
     */
    private val profilePictureDelegate =
        userProfilePictureDelegateFactory.create { uri ->
            _action.trySend(UserLoginProfileAction.ShowProfilePicturePicker(uri))
        }

    private val _state = MutableStateFlow(UserLoginProfileState())
    /**
     * Backed by a StateFlow, so a new collector gets the latest state at once.
     */
    val state: Flow<UserLoginProfileState> = _state

    /**
     * With unlimited capacity, trySend fails only once the channel is closed, so actions sent
     * before the UI collects are buffered. receiveAsFlow gives each action to one collector only.
     */
    private val _action =
        Channel<UserLoginProfileAction>(Channel.UNLIMITED)
    val action: Flow<UserLoginProfileAction> = _action.receiveAsFlow()

    private var profile: Profile? = null
    private var isProgressVisible = false

    /**
     * These hold only what change events deliver and start empty; save sends them as they stand.
     */
    private var firstName = ""
    private var lastName = ""
    private var profilePictureUrl: Uri? = null

    /**
     * Kept after all field initializers because getProfile uses _state and _action.
     */
    init {
        getProfile()
    }

    fun trySend(event: UserLoginProfileEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))

        when (event) {
            UserLoginProfileEvent.ProfilePictureClicked ->
                profilePictureDelegate.onEditClicked()

            is UserLoginProfileEvent.ProfilePictureResultReceived ->
                onProfilePictureResultReceived(event.uri)

            is UserLoginProfileEvent.FirstNameChanged ->
                onFirstNameChanged(event.firstName)

            is UserLoginProfileEvent.LastNameChanged ->
                onLastNameChanged(event.lastName)

            UserLoginProfileEvent.SaveClicked ->
                onSaveClicked()
        }
    }

    private fun getProfile() = viewModelScope.launch {
        // Only the first emission is used; a null profile leaves the default state and sends no
        // FillName.
        observeProfileUseCase().first()
            ?.let { profile ->
                this@UserLoginProfileViewModel.profile = profile
                updateState()

                _action.trySend(
                    UserLoginProfileAction.FillName(
                        profile.user.firstName,
                        profile.user.lastName
                    )
                )
            }
    }

    /**
     * Stores the Uri the delegate derives from the picked result, then refreshes state so it is
     * shown instead of the stored picture.
     */
    private fun onProfilePictureResultReceived(uri: Uri) = viewModelScope.launch {
        profilePictureUrl = profilePictureDelegate.getUri(uri)
        updateState()
    }

    private fun onFirstNameChanged(firstName: String) {
        this.firstName = firstName
    }

    private fun onLastNameChanged(lastName: String) {
        this.lastName = lastName
    }

    /**
     * Progress is shown before any suspending work. The picture goes to the delegate only if one
     * was picked, and Dismiss is sent after the name update returns.
     */
    private fun onSaveClicked() = viewModelScope.launch {
        isProgressVisible = true
        updateState()

        profilePictureUrl?.let { uri ->
            profilePictureDelegate.onResultReceived(uri)
        }

        updateUserNameUseCase(firstName, lastName)
        _action.trySend(UserLoginProfileAction.Dismiss)
    }

    // A newly picked picture takes precedence over the one stored in the profile
    private fun updateState() {
        // Example: a picked Uri is shown; with none picked, the profile's URL is used; with
        // neither, the result is null.
        _state.update {
            it.copy(
                isProgressVisible = isProgressVisible,
                profilePictureUrl = profilePictureUrl
                    ?: profile?.user?.profilePictureUrl
            )
        }
    }
}
