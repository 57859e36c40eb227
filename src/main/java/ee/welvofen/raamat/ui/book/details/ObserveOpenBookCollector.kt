/*
 * Records each emitted flag for whether the book is in the bookshelf, then calls updateState.
 */
package ee.welvofen.raamat.ui.book.details

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveOpenBookCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.isBookInBookshelf = value
        viewModel.updateState()
    }
}
