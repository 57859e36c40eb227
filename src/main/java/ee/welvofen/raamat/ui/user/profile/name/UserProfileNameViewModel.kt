/*
 * Runs the name-editing dialog. It reads the starting names from navigation arguments and asks the
 * UI to fill its fields once at creation. It then tracks each field edit and republishes whether
 * save is allowed. Every incoming event is logged through the Firebase event use case before
 * dispatch. One-off commands travel over an unbounded channel, so sending never fails for lack of
 * space. Actions sent before the UI collects are held until read.
 */
package ee.welvofen.raamat.ui.user.profile.name

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.IsNameValidUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class UserProfileNameViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val isNameValidUseCase: IsNameValidUseCase
) : ViewModel() {

    /**
     * Throws IllegalArgumentException during construction if either name key is absent from the
     * handle.
     */
    private val args = UserProfileNameDialogArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(UserProfileNameState())
    val state: Flow<UserProfileNameState> = _state

    private val _action = Channel<UserProfileNameAction>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each action to one collector only, so FillFields and SetResult are not
     * replayed.
     */
    val action: Flow<UserProfileNameAction> = _action.receiveAsFlow()

    /**
     * These start empty and change only through change events; the names sent in FillFields are
     * not copied here.
     */
    private var firstName = ""
    private var lastName = ""

    init {
        fillFields()
    }

    fun trySend(event: UserProfileNameEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            is UserProfileNameEvent.FirstNameChanged -> onFirstNameChanged(event.firstName)
            is UserProfileNameEvent.LastNameChanged -> onLastNameChanged(event.lastName)
            UserProfileNameEvent.SaveButtonClicked -> onSaveButtonClicked()
        }
    }

    private fun fillFields() {
        _action.trySend(UserProfileNameAction.FillFields(
            firstName = args.firstName.orEmpty(),
            lastName = args.lastName.orEmpty())
        )
    }

    private fun onFirstNameChanged(firstName: String) {
        this.firstName = firstName
        updateState()
    }

    private fun onLastNameChanged(lastName: String) {
        this.lastName = lastName
        updateState()
    }

    private fun onSaveButtonClicked() {
        // Validity is checked again on save rather than relying on the button's enabled state.
        if (isNameValid()) {
            _action.trySend(UserProfileNameAction.SetResult(firstName, lastName))
        }
    }

    private fun updateState() = _state.update { it.copy(isSaveButtonEnabled = isNameValid()) }

    private fun isNameValid() = isNameValidUseCase(firstName, lastName)

}
