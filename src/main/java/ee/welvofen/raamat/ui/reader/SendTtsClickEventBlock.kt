/*
 * A coroutine block that sends a TtsClick event to the reader view model, carrying the locator of
 * the first visible element.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.CoroutineScope

internal class SendTtsClickEventBlock(
    private val readerFragment: ReaderFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If navigator is null, the event is still sent, with a null locator.
        readerFragment.viewModel.trySend(
            ReaderEvent.TtsClick(
                readerFragment.navigator?.firstVisibleElementLocator()
            )
        )
    }
}
