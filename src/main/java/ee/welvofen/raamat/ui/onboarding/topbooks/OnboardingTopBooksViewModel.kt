/*
 * Loads the onboarding book and magazine lists once, when the view model is created, and exposes
 * them as UI state. A successful use-case result is mapped to item lists and merged into the
 * current state. A failure is not stored in state; it is sent as a one-off error action instead.
 */
package ee.welvofen.raamat.ui.onboarding.topbooks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.ui.book.toBookItemsMagazine
import ee.welvofen.raamat.ui.book.toItems
import ee.welvofen.raamat.usecase.onboarding.GetOnboardingDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingTopBooksViewModel @Inject constructor(
    val getOnboardingDataUseCase: GetOnboardingDataUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(OnboardingTopBooksState())
    val state: Flow<OnboardingTopBooksState> = _state

    /**
     * The channel has no buffer, so send suspends until a collector receives the action. Each
     * action reaches one collector once and is not replayed to later subscribers, unlike the state
     * flow.
     */
    private val _action = Channel<OnboardingTopBooksAction>()
    val action: Flow<OnboardingTopBooksAction> = _action.receiveAsFlow()

    init {
        getOnboardingData()
    }

    private fun getOnboardingData(): Job = viewModelScope.launch {
        when (val result = getOnboardingDataUseCase()) {
            is GetOnboardingDataUseCase.Result.Success -> {
                // copy keeps every other state field as it was and replaces only the two lists.
                _state.value =
                    _state.value.copy(
                        books = result.books.toItems(),
                        magazines = result.magazines.toBookItemsMagazine()
                    )
            }
            is GetOnboardingDataUseCase.Result.Failure -> _action.send(
                OnboardingTopBooksAction.ShowError(
                    result.error
                )
            )
        }
    }
}
