/*
 * Forwards each Locator it receives to ReaderFragment.onReaderContentsResult as a suspend function
 * value.
 */
package ee.welvofen.raamat.ui.reader

import org.readium.r2.shared.publication.Locator

internal class OnViewCreatedLocatorReference(
    private val readerFragment: ReaderFragment
) : suspend (Locator) -> Unit {

    override suspend fun invoke(locator: Locator) = readerFragment.onReaderContentsResult(locator)
}
