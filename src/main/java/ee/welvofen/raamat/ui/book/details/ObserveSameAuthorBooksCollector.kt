/*
 * Stores each emitted list of books by the same author on the view model, then refreshes state
 * through updateState.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.Book

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveSameAuthorBooksCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<List<Book>> {
    override suspend fun emit(value: List<Book>) {
        viewModel.sameAuthorBooks = value
        viewModel.updateState()
    }
}
