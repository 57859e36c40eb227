/*
 * Copies only the language from each emitted book details value onto the view model, without
 * triggering a state update.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.model.BookDetails
import kotlinx.coroutines.flow.FlowCollector

class BookLanguageCollector(private val viewModel: ReaderViewModel) : FlowCollector<BookDetails> {

    override suspend fun emit(value: BookDetails) {
        viewModel.bookLanguage = value.language
    }
}
