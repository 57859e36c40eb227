/*
 * Saves an audiobook listening position as a new local bookmark stamped with the current time and
 * marked as not yet synced, then runs the bookmark sync use case.
 */
package ee.welvofen.raamat.usecase.audioplayer

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookmarkDao
import ee.welvofen.raamat.data.local.entity.book.BookmarkEntity
import ee.welvofen.raamat.usecase.reader.bookmark.SyncBookmarksUseCase
import java.time.ZonedDateTime
import javax.inject.Inject

@Reusable
class SaveAudiobookBookmarkUseCase @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val syncBookmarksUseCase: SyncBookmarksUseCase,
) {

    suspend operator fun invoke(
        isbn: String,
        chapterIndex: Int,
        location: Long,
        isFinishedTheBook: Boolean = false,
    ) {
        // A finished book is saved at location 0 in chapter 0, so it restarts from the beginning.
        // For example, location 5400 in chapter 3 with the flag set is stored as 0.0 and 0.
        val locationPosition = if (isFinishedTheBook) {
            0L to 0
        } else {
            location to chapterIndex
        }
        val (locationResult, chapterIndexResult) = locationPosition
        val bookmark = BookmarkEntity(
            isbn = isbn,
            location = locationResult.toDouble(),
            chapter = null,
            chapterIndex = chapterIndexResult,
            timestamp = ZonedDateTime.now(),
            isSynced = false,
        )
        // The insert finishes before the sync call starts.
        bookmarkDao.insertBookmark(bookmark)
        syncBookmarksUseCase()
    }
}
