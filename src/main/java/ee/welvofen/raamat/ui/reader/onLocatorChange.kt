/*
 * Records each new reading position: it logs it, recomputes whether it lies in the last chapter,
 * and publishes it as the current locator.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.utils.extensions.isLastChapter
import org.readium.r2.shared.publication.Locator
import timber.log.Timber

internal fun ReaderViewModel.onLocatorChange(locator: Locator) {
    Timber.d("!!! onLocatorChange: $locator")
    isLastChapter = publication.isLastChapter(locator)
    currentLocator.value = locator
}
