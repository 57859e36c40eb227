/*
 * Handles voucher screen events, logging each one as a Firebase event and keeping the typed code
 * plus loading and error flags in private fields. Every change rebuilds UserProfileVoucherState
 * from those fields and publishes it through a state flow, while one-off navigation goes out
 * through a channel read as a flow. Activation runs in viewModelScope: it shows loading, calls the
 * activate use case with the current code, then either sends NavigateToSuccess or clears loading
 * and shows the code error.
 */
package ee.welvofen.raamat.ui.user.profile.voucher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.ActivateVoucherUseCase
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
class UserProfileVoucherViewModel @Inject constructor(
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val activateVoucherUseCase: ActivateVoucherUseCase
) : ViewModel(){

    /**
     * Holds the latest state, so a new collector gets the current flags at once.
     */
    private val _state = MutableStateFlow(UserProfileVoucherState())
    val state: Flow<UserProfileVoucherState> = _state

    /**
     * Each action sent here is received by a single collector and is not replayed, so one
     * navigation happens once.
     */
    private val _action = Channel<UserProfileVoucherAction>()
    val action = _action.receiveAsFlow()

    private var code = ""
    private var isLoadingVisible = false
    private var isCodeErrorVisible = false

    fun trySend(event: UserProfileVoucherEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when(event) {
            is UserProfileVoucherEvent.CodeChanged -> { onCodeChanged(event.code) }
            UserProfileVoucherEvent.ActivateClicked -> { onActivateClicked() }
        }
    }

    private fun onCodeChanged(code: String) {
        this.code = code
        updateState()
    }

    private fun onActivateClicked() = viewModelScope.launch {
        // Ignores taps while a request is in flight, so the use case is not started twice for one
        // code.
        if (isLoadingVisible) return@launch
        isCodeErrorVisible = false
        isLoadingVisible = true
        updateState()

        val result = activateVoucherUseCase(code)

        // On success the flags are left unchanged, so loading stays shown.
        if (result is ActivateVoucherUseCase.Result.Success) {
            _action.send(UserProfileVoucherAction.NavigateToSuccess)
        } else if (result is ActivateVoucherUseCase.Result.Failure) {
            Timber.w(result.error)
            isCodeErrorVisible = true
            isLoadingVisible = false
            updateState()
        }
    }

    /**
     * The button is enabled only when the code has a non-whitespace character, e.g. "  " gives
     * false and " A1 " gives true.
     */
    private fun updateState() = _state.update {
        it.copy(
            isActivateButtonEnabled = code.isNotBlank(),
            isLoadingVisible = isLoadingVisible,
            isCodeErrorVisible = isCodeErrorVisible
        )
    }
}
