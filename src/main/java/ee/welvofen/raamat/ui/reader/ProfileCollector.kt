/*
 * Stores each emitted profile on the view model, without a state update or any action.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.model.Profile
import kotlinx.coroutines.flow.FlowCollector

class ProfileCollector(private val viewModel: ReaderViewModel) : FlowCollector<Profile> {

    override suspend fun emit(value: Profile) {
        viewModel.profile = value
    }
}
