/*
 * Turns the locally stored bookmark into a locator: the chapter index picks the reading-order
 * link, and the stored location becomes the progression within it.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookmarkDao
import javax.inject.Inject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

@Reusable
class GetBookmarkUseCase @Inject constructor(
    private val bookmarkDao: BookmarkDao,
) {

    suspend operator fun invoke(isbn: String, publication: Publication): Locator? {
        val entity = bookmarkDao.getBookmark(isbn) ?: return null
        val chapterIndex = entity.chapterIndex ?: return null
        // The chapter index must lie within readingOrder; a null locator from the link also gives
        // null.
        return publication.locatorFromLink(publication.readingOrder[chapterIndex])
            ?.copyWithLocations(progression = entity.location)
    }

}
