/*
 * Sends a navigate-to-onboarding action whenever a false login state is emitted, and ignores true
 * values.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(private val viewModel: ReaderViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value.not()) {
            viewModel._action.send(ReaderAction.NavigateToOnboarding)
        }
    }
}
