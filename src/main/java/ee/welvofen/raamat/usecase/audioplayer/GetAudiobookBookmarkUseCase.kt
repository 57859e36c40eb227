/*
 * Loads the saved audiobook position for an ISBN. It first refreshes bookmarks, logging a failed
 * refresh without stopping. It then reads the chapter count and stored bookmark from the local
 * DAOs and turns them into a chapter index and playback position. A missing bookmark, index or
 * location, or an exception during these reads, yields Result.EMPTY.
 */
package ee.welvofen.raamat.usecase.audioplayer

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.BookmarkDao
import ee.welvofen.raamat.usecase.reader.bookmark.RefreshBookmarksUseCase
import javax.inject.Inject
import timber.log.Timber

@Reusable
class GetAudiobookBookmarkUseCase @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val refreshBookmarksUseCase: RefreshBookmarksUseCase,
    private val bookDao: BookDao,
) {
    suspend operator fun invoke(isbn: String): Result {
        // The refresh runs outside the try, before the local reads, so a successful sync is what
        // the reads see.
        refreshBookmarks()
        return try {
            val nrOfChapters = bookDao.getBookNrOfChapters(isbn)
            val bookmark = bookmarkDao.getBookmark(isbn) ?: return Result.EMPTY
            // An index equal to the chapter count is stepped back by one. For example, with 12
            // chapters a stored index of 12 becomes 11, while any other index is kept as stored.
            val chapterIndex =
                (if (nrOfChapters == bookmark.chapterIndex) bookmark.chapterIndex?.dec() else bookmark.chapterIndex)
                    ?: return Result.EMPTY
            Result(
                chapterIndex,
                bookmark.location?.toLong() ?: return Result.EMPTY
            )
        } catch (e: Exception) {
            Timber.w(e)
            Result.EMPTY
        }
    }

    private suspend fun refreshBookmarks() {
        refreshBookmarksUseCase().takeIf {
            it is RefreshBookmarksUseCase.Result.Failure
        }?.let {
            it as RefreshBookmarksUseCase.Result.Failure
            Timber.w(it.error, "Bookmarks not synced with BE")
        }
    }

    data class Result(
        val chapterIndex: Int,
        val position: Long,
    ) {
        companion object {
            /**
             * EMPTY is chapter 0 at position 0, so callers cannot tell a missing bookmark from one
             * saved at that exact point.
             */
            val EMPTY = Result(0, 0)
        }
    }
}
