/*
 * Stores each emitted book, null included, on the view model, then has it recompute its state.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.model.Book
import kotlinx.coroutines.flow.FlowCollector

class BookCollector(private val viewModel: ReaderViewModel) : FlowCollector<Book?> {

    override suspend fun emit(value: Book?) {
        viewModel.book = value
        viewModel.updateState()
    }
}
