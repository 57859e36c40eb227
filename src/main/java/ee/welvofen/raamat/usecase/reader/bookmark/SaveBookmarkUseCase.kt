/*
 * Saves the reader's current position in a publication as an implicit bookmark, then schedules a
 * background sync. Nothing is stored or scheduled when the locator has no progression or its href
 * resolves to no chapter index.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookmarkDao
import ee.welvofen.raamat.data.local.entity.book.BookmarkEntity
import ee.welvofen.raamat.utils.extensions.getChapterIndex
import ee.welvofen.raamat.utils.extensions.getProgression
import java.time.ZonedDateTime
import javax.inject.Inject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

@Reusable
class SaveBookmarkUseCase
@Inject
constructor(
    private val bookmarkDao: BookmarkDao,
    private val syncBookmarksUseCase: SyncBookmarksUseCase,
) {

    suspend operator fun invoke(publication: Publication, locator: Locator, isbn: String) {
        val progression =
            locator.getProgression()
                ?: return
        val chapterIndex =
            publication.getChapterIndex(locator.href)
                ?: return
        // The timestamp comes from ZonedDateTime.now(), so it records the device's clock and time
        // zone when the save happens.
        val bookmarkModel =
            BookmarkEntity(
                isbn,
                progression,
                null,
                chapterIndex,
                ZonedDateTime.now(),
                false,
            )
        bookmarkDao.insertBookmark(bookmarkModel)

        // This only enqueues deferred work. The upload runs later in SyncBookmarksWorker, after
        // this function has returned.
        syncBookmarksUseCase.invoke()
    }
}
