/*
 * Pushes the locally unsynced implicit and explicit bookmarks to the remote service, then replaces
 * both local bookmark sets with the lists the server returns. Steps run in a fixed order: read,
 * send, rewrite. Any exception along the way comes back as Result.Failure instead of being thrown.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.BookmarkDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.book.BookmarksDto
import ee.welvofen.raamat.mapping.toDtos
import ee.welvofen.raamat.mapping.toEntities
import ee.welvofen.raamat.mapping.toExplicitBookmarkEntities
import javax.inject.Inject

@Reusable
class RefreshBookmarksUseCase
@Inject
constructor(
    private val bookmarkDao: BookmarkDao,
    private val elisaService: ElisaService,
    private val applicationDb: ApplicationDb,
) {

    sealed interface Result {
        data object Success : Result
        data class Failure(val error: Exception) : Result
    }

    suspend operator fun invoke(): Result {
        return try {
            // The out-of-sync rows of both kinds are read before the request, so the server
            // receives only local changes.
            val outOfSyncImplicitBookmarks =
                bookmarkDao.getOutOfSyncBookmarks().toDtos()
            val outOfSyncExplicitBookmarks =
                bookmarkDao.getOutOfSyncExplicitBookmarks().toDtos()

            val serverBookmarks = elisaService.syncBookmarks(
                BookmarksDto(
                    implicit_bookmarks = outOfSyncImplicitBookmarks,
                    bookmarks = outOfSyncExplicitBookmarks,
                )
            )

            // The deletes and inserts share one Room transaction, so an exception while inserting
            // rolls back the deletes and the old rows remain. If the network call fails, this
            // block never runs and local data is left unchanged.
            applicationDb.withTransaction {
                bookmarkDao.deleteBookmarks()
                bookmarkDao.deleteExplicitBookmarks()

                bookmarkDao.insertBookmarks(serverBookmarks.implicit_bookmarks.toEntities())
                bookmarkDao.insertExplicitBookmarks(serverBookmarks.bookmarks.toExplicitBookmarkEntities())
            }

            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        }

    }
}
