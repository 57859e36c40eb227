/*
 * Moves the reader's navigator to one stored locator each time it is invoked, logging the target
 * first.
 */
package ee.welvofen.raamat.ui.reader

import org.readium.r2.shared.publication.Locator
import timber.log.Timber

internal class NavigateToLocatorLambda(
    private val locator: Locator,
    private val readerFragment: ReaderFragment
) : () -> Unit {
    override fun invoke() {
        Timber.d("!!! navigateToLocator: $locator")
        // If navigator is null, no navigation happens.
        readerFragment.navigator?.go(locator)
    }
}
