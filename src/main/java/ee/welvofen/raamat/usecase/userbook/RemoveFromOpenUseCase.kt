/*
 * Removes a book from the user's open books. It finds the current user, the book and its open-book
 * record, marks that record deleted with the given time, and then deletes the local content: the
 * ebook file, or the audiobook through DeleteAudiobookUseCase. Exceptions are returned as
 * Result.Failure rather than thrown, and the finally block requests a user-book sync on every
 * exit, early returns included.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.service.FileService
import ee.welvofen.raamat.usecase.book.audiobook.DeleteAudiobookUseCase
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

@Reusable
class RemoveFromOpenUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val userBookDao: UserBookDao,
    private val bookDao: BookDao,
    private val fileService: FileService,
    private val syncUserBooksUseCase: SyncUserBooksUseCase,
    private val deleteAudiobookUseCase: DeleteAudiobookUseCase
) {

    suspend operator fun invoke(isbn: String, time: ZonedDateTime): Result {
        try {
            // With no user id the call counts as Success, and a sync is still requested.
            val userId = profileDao.getUserId() ?: return Result.Success
            val userBook = userBookDao.observeOpenBook(userId, isbn).firstOrNull()
            // The book lookup happens before the open-record check, so an unknown isbn fails even
            // when there is no open record.
            val book = bookDao.getBook(isbn)?.toModel() ?: return Result.Failure(Exception("Book not found"))

            // An absent or already deleted record returns early, so repeat calls touch no files.
            if (userBook == null || userBook.sync.isDeleted) return Result.Success

            // Mark the open book as deleted locally; the sync worker propagates it
            val updatedBook = userBook.sync.copy(timestamp = time, isDeleted = true)
            // The record is updated before the files are deleted, so if a deletion throws, it
            // stays marked deleted while Failure is returned.
            userBookDao.updateOpenBooks(listOf(updatedBook))

            withContext(Dispatchers.IO) {
                when (book.type) {
                    Book.Type.EBOOK -> fileService.getBookFile(isbn).delete()
                    Book.Type.AUDIOBOOK -> deleteAudiobookUseCase(isbn)
                }
            }
            return Result.Success
        } catch (e: Exception) {
            return Result.Failure(e)
        } finally {
            syncUserBooksUseCase()
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }
}
