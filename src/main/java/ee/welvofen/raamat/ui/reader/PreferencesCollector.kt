/*
 * Stores each emitted EPUB preferences value on the view model and then has it recompute its
 * state.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.FlowCollector
import org.readium.r2.navigator.epub.EpubPreferences

class PreferencesCollector(private val viewModel: ReaderViewModel) : FlowCollector<EpubPreferences> {
    override suspend fun emit(value: EpubPreferences) {
        viewModel.preferences = value
        viewModel.updateState()
    }
}
