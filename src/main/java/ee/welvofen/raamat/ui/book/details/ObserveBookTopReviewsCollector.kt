/*
 * Stores each emitted list of top reviews on the view model and asks it to rebuild its state
 * afterwards.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.Review

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveBookTopReviewsCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<List<Review>> {
    override suspend fun emit(value: List<Review>) {
        viewModel.topReviews = value
        viewModel.updateState()
    }
}
