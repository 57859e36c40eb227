/*
 * Follows the same flow as the implicit-bookmark save, but builds an ExplicitBookmarkEntity and
 * writes it through insertExplicitBookmark. It then enqueues the same shared sync work.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookmarkDao
import ee.welvofen.raamat.data.local.entity.book.ExplicitBookmarkEntity
import ee.welvofen.raamat.utils.extensions.getChapterIndex
import ee.welvofen.raamat.utils.extensions.getProgression
import java.time.ZonedDateTime
import javax.inject.Inject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

@Reusable
class SaveExplicitBookmarkUseCase
@Inject
constructor(
    private val bookmarkDao: BookmarkDao,
    private val syncBookmarksUseCase: SyncBookmarksUseCase,
) {

    suspend operator fun invoke(publication: Publication, locator: Locator, isbn: String) {
        // Either early return skips both the insert and the sync. A locator without progression,
        // or an href that maps to no chapter, therefore changes nothing.
        val progression =
            locator.getProgression()
                ?: return
        val chapterIndex =
            publication.getChapterIndex(locator.href)
                ?: return
        val bookmarkEntity =
            ExplicitBookmarkEntity(
                isbn,
                progression,
                null,
                chapterIndex,
                ZonedDateTime.now(),
                false,
            )
        bookmarkDao.insertExplicitBookmark(bookmarkEntity)
        // Both kinds of save trigger this same call, so a burst of mixed saves still ends in one
        // scheduled sync.
        syncBookmarksUseCase.invoke()
    }
}
