/*
 * Puts each emitted popular category on the view model, assigning first so the following
 * updateState call sees it.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.Category

import kotlinx.coroutines.flow.FlowCollector

internal class ObservePopularCategoryCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<Category> {
    override suspend fun emit(value: Category) {
        viewModel.popularCategory = value
        viewModel.updateState()
    }
}
