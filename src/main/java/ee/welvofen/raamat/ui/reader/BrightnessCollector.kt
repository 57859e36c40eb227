/*
 * Forwards each brightness as a window brightness action, dividing by 100 so 50 becomes 0.5, while
 * null stays null.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.FlowCollector

class BrightnessCollector(private val viewModel: ReaderViewModel) : FlowCollector<Float?> {

    override suspend fun emit(value: Float?) {
        viewModel._action.send(ReaderAction.SetWindowBrightness(value?.div(100)))
    }
}
