/*
 * Backs the profile preferences screen with four on/off switches. It copies the observed profile's
 * four flags into a state flow, refreshes the profile once at creation, and passes each switch
 * change to its own update use case. Every UI event is logged to Firebase before it is dispatched.
 * Refresh errors go out as one-time actions through a channel, so the state carries only the
 * flags.
 */
package ee.welvofen.raamat.ui.user.profile.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.user.RefreshProfileUseCase
import ee.welvofen.raamat.usecase.user.UpdateInterestingBooksNotificationsUseCase
import ee.welvofen.raamat.usecase.user.UpdateIsMarketingAllowedUseCase
import ee.welvofen.raamat.usecase.user.UpdateIsPublicUseCase
import ee.welvofen.raamat.usecase.user.UpdateNewBooksNotificationsUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class UserProfilePreferencesViewModel @Inject constructor(
  private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
  private val observeProfileUseCase: ObserveProfileUseCase,
  private val refreshProfileUseCase: RefreshProfileUseCase,
  private val updateIsMarketingAllowedUseCase: UpdateIsMarketingAllowedUseCase,
  private val updateIsPublicUseCase: UpdateIsPublicUseCase,
  private val updateNewBooksNotificationsUseCase: UpdateNewBooksNotificationsUseCase,
  private val updateInterestingBooksNotificationsUseCase: UpdateInterestingBooksNotificationsUseCase
): ViewModel() {
  /**
   * Latest profile from the observer; while it is null, every flag in the state reads as false.
   */
  private var profile: Profile? = null
  private var isLoadingVisible: Boolean = false

  private val _state = MutableStateFlow(UserProfilePreferencesState())
  val state: Flow<UserProfilePreferencesState> = _state

  /**
   * receiveAsFlow hands each action to a single collector, and send waits until one receives it,
   * so an error is shown once rather than replayed.
   */
  private val _action = Channel<UserProfilePreferencesAction>()
  val action: Flow<UserProfilePreferencesAction> = _action.receiveAsFlow()

  init {
    observeProfile()
    refreshProfile()
  }

  fun trySend(event: UserProfilePreferencesEvent) {
    Timber.i("trySend $event")
    // Logging runs synchronously before the handler launches its coroutine, so the event is
    // recorded whatever the update use case later does.
    logFirebaseEventUseCase(getOnEvent(event))
    when (event) {
      is UserProfilePreferencesEvent.IsPublicChecked -> onIsPublicChecked(event.value)
      is UserProfilePreferencesEvent.AllowMarketingChecked -> onAllowMarketingChecked(event.value)
      is UserProfilePreferencesEvent.NewBooksNotificationsChecked -> onNewBooksNotificationsChecked(event.value)
      is UserProfilePreferencesEvent.InterestingBooksNotificationsChecked -> onInterestingBooksNotificationsChecked(event.value)
    }
  }

  private fun observeProfile() = viewModelScope.launch {
    observeProfileUseCase().collect { profile ->
      this@UserProfilePreferencesViewModel.profile = profile
      updateState()
    }
  }

  private fun refreshProfile() = viewModelScope.launch {
    isLoadingVisible = true
    updateState()

    // Success needs no handling here, because new flag values reach the state only through
    // observeProfile; a failure is forwarded as a ShowError action.
    when (val result = refreshProfileUseCase()) {
      is RefreshProfileUseCase.Result.Success -> {}
      is RefreshProfileUseCase.Result.Failure -> _action.send(UserProfilePreferencesAction.ShowError(result.error))
    }
  }

  /**
   * The use case result is ignored and the state is not touched, so the switch reflects the new
   * value only once the observed profile emits it.
   */
  private fun onIsPublicChecked(value: Boolean) = viewModelScope.launch {
    updateIsPublicUseCase(value)
  }

  private fun onAllowMarketingChecked(value: Boolean) = viewModelScope.launch {
    updateIsMarketingAllowedUseCase(value)
  }

  private fun onNewBooksNotificationsChecked(value: Boolean) = viewModelScope.launch {
    updateNewBooksNotificationsUseCase(value)
  }

  private fun onInterestingBooksNotificationsChecked(value: Boolean) = viewModelScope.launch {
    updateInterestingBooksNotificationsUseCase(value)
  }

  // Order: marketing allowed, public, new books notifications, interesting books notifications
  private fun updateState() = _state.update {
    it.copy(
      profile?.isMarketingAllowed ?: false,
      profile?.isPublic ?: false,
      profile?.isNewBookNotificationsAllowed ?: false,
      profile?.isInterestingBookNotificationsAllowed ?: false,
    )
  }
}
