/*
 * Keeps each emitted list of popular books on the view model, then has updateState recompute its
 * state.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.Book

import kotlinx.coroutines.flow.FlowCollector

internal class ObservePopularBooksCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<List<Book>> {
    override suspend fun emit(value: List<Book>) {
        viewModel.popularBooks = value
        viewModel.updateState()
    }
}
