/*
 * A coroutine block that shows one given highlight decoration on the reader's navigator, and does
 * nothing when the fragment has no navigator.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.CoroutineScope
import org.readium.r2.navigator.Decoration

internal class ShowHighlightBlock(
    private val readerFragment: ReaderFragment,
    private val decoration: Decoration
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        readerFragment.navigator?.let {
            it.showHighlight(decoration)
        }
    }
}
