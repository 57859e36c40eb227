/*
 * Replaces a user's stored open, favorite and completed book lists with those in a server
 * response, all inside one Room transaction. Book entities from the three lists are merged and
 * deduplicated to refresh the shared book and author tables, then each list table is rewritten for
 * the user. Audiobook downloads, ebook files and chapter cache tied to the open ISBNs are cleaned
 * up along the way. Any exception is caught and handed back as a failure result rather than
 * thrown.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.AuthorDao
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.local.doSafeDbOperation
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity
import ee.welvofen.raamat.data.local.updateListOfBooks
import ee.welvofen.raamat.data.remote.dto.book.UserBooksResponseDto
import ee.welvofen.raamat.mapping.toEntity
import ee.welvofen.raamat.mapping.toSyncEntities
import ee.welvofen.raamat.service.FileService
import ee.welvofen.raamat.usecase.book.audiobook.DeleteAudiobookUseCase
import ee.welvofen.raamat.utils.extensions.audiobookIsbn
import ee.welvofen.raamat.utils.extensions.deleteChaptersCache
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Reusable
class ReplaceUserBooksUseCase @Inject constructor(
    private val database: ApplicationDb,
    private val bookDao: BookDao,
    private val authorDao: AuthorDao,
    private val userBookDao: UserBookDao,
    private val cache: Cache,
    private val fileService: FileService,
    private val deleteAudiobookUseCase: DeleteAudiobookUseCase,
    private val downloadManager: DownloadManager
) {

    /**
     * The optional isbn marks the one open book inserted with PROGRESS download state; every other
     * open entry gets IDLE.
     */
    suspend operator fun invoke(
        userId: String,
        response: UserBooksResponseDto,
        isbn: String? = null
    ): Result {
        try {
            // distinct() relies on entity equality, so a book that is both open and a favorite is
            // passed to the book table once.
            val books = buildList {
                addAll(response.open.map { it.book.toEntity() })
                addAll(response.favorites.map { it.book.toEntity() })
                addAll(response.completed.map { it.book.toEntity() })
            }.distinct()

            val openBooks = response.open.toSyncEntities(userId)
            val favoriteBooks = response.favorites.toSyncEntities(userId)
            val completedBooks = response.completed.toSyncEntities(userId)

            database.withTransaction {
                bookDao.updateListOfBooks(authorDao, books)

                // The same open ISBN list drives both the database cleanup and the local content
                // cleanup below.
                val openIsbns = openBooks.map { it.isbn }
                userBookDao.deleteOpenBooks(userId, openIsbns)
                // Remove locally stored content of books that are no longer open
                withContext(Dispatchers.IO) {
                    fileService.deleteEbookFiles(openIsbns)
                    deleteAudiobooks(openIsbns)
                    cache.deleteChaptersCache(openIsbns)
                }

                // Existing open rows are updated before the insert, which wraps each entry with
                // its initial download state.
                userBookDao.updateOpenBooks(openBooks)
                userBookDao.insertOpenBooks(openBooks.map {
                    if (it.isbn == isbn) {
                        OpenBookEntity(it, OpenBookEntity.DownloadState.PROGRESS)
                    } else {
                        OpenBookEntity(it, OpenBookEntity.DownloadState.IDLE)
                    }
                })
                // Favorites and completed lists are cleared for the user and reinserted from the
                // response, not merged.
                userBookDao.deleteFavoriteBooks(userId)
                doSafeDbOperation(favoriteBooks) { books -> userBookDao.insertFavoriteBooks(books) }
                userBookDao.deleteCompletedBooks(userId)
                doSafeDbOperation(completedBooks) { books -> userBookDao.insertCompletedBooks(books) }
            }
            return Result.Success
        } catch (e: Exception) {
            return Result.Failure(e)
        }
    }

    /**
     * Walks the download index and deletes every download whose audiobook ISBN is not excluded;
     * with downloads A, B, C and open [A], B and C are deleted.
     */
    private suspend fun deleteAudiobooks(excludeIsbns: List<String>) {
        val downloadCursor = downloadManager.downloadIndex.getDownloads()
        // An empty index has no first row, so the cursor is closed and nothing is deleted.
        if (downloadCursor.count == 0 || !downloadCursor.moveToFirst()) {
            downloadCursor.close()
            return
        }
        try {
            do {
                if (!excludeIsbns.contains(downloadCursor.download.audiobookIsbn)) {
                    deleteAudiobookUseCase.invoke(downloadCursor.download.audiobookIsbn)
                }
            } while (downloadCursor.moveToNext())
        } finally {
            // Closed even when a deletion throws; that exception then reaches the catch in invoke.
            downloadCursor.close()
        }
    }

    /**
     * Callers branch on this instead of catching exceptions.
     */
    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }
}
