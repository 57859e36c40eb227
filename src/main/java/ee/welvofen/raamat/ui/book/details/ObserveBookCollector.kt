/*
 * Copies each emitted book details value, possibly null, into the view model, then rebuilds its
 * state.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.BookDetails

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveBookCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<BookDetails?> {
    override suspend fun emit(value: BookDetails?) {
        viewModel.book = value
        viewModel.updateState()
    }
}
