/*
 * Stores each emitted explicit bookmark locator, or null, on the view model, with no state update
 * or action.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.FlowCollector
import org.readium.r2.shared.publication.Locator

class ExplicitBookmarkCollector(private val viewModel: ReaderViewModel) : FlowCollector<Locator?> {

    override suspend fun emit(value: Locator?) {
        viewModel.explicitBookmark = value
    }
}
