/*
 * Holds each emitted list of recent readers on the view model, then calls updateState to rebuild
 * its state.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.User

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveRecentReadersCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<List<User>> {
    override suspend fun emit(value: List<User>) {
        viewModel.readers = value
        viewModel.updateState()
    }
}
