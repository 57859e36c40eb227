/*
 * Receives each list of books for the main classification, keeps it on the view model, then
 * triggers updateState.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.Book

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMainClassificationBooksCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<List<Book>> {
    override suspend fun emit(value: List<Book>) {
        viewModel.mainClassificationBooks = value
        viewModel.updateState()
    }
}
