/*
 * Saves the profile's trial availability, or null when no profile arrives, without calling
 * updateState itself.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.Profile

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveProfileCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<Profile?> {
    override suspend fun emit(value: Profile?) {
        viewModel.isTrialPeriodAvailable = value?.isTrialPeriodAvailable
    }
}
