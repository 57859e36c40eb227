/*
 * Converts each emitted speed number to a float, stores it on the view model and recomputes state.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.FlowCollector

class TtsSpeedCollector(private val viewModel: ReaderViewModel) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        viewModel.speed = value.toFloat()
        viewModel.updateState()
    }
}
