/*
 * Finds chapters in a publication's reading order, either by matching an href or by checking the
 * final entry.
 */
package ee.welvofen.raamat.utils.extensions

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.indexOfFirstWithHref
import org.readium.r2.shared.util.Url

import timber.log.Timber

fun Publication.getChapterIndex(href: Url): Int? {
    // Yields null, with a logged warning, when no reading-order link matches the href.
    return readingOrder.indexOfFirstWithHref(href).also {
        if (it == null) Timber.w("Couldn't retrieve chapter index from locator href")
    }
}

/**
 * Requires a non-empty reading order, because last() throws on an empty list.
 */
fun Publication.isLastChapter(locator: Locator) =
    locator.href == this.readingOrder.last().url()
