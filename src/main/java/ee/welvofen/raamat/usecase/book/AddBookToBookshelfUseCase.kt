/*
 * Adds a book to the user's shelf on the server only when no open local copy exists, then
 * refreshes user books. Errors come back as a Failure result instead of being thrown.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.book.AddUserBookRequestDto
import ee.welvofen.raamat.data.remote.dto.book.BookRequestDto
import ee.welvofen.raamat.usecase.userbook.SyncUserBooksUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@Reusable
class AddBookToBookshelfUseCase @Inject constructor(
    private val userBookDao: UserBookDao,
    private val profileDao: ProfileDao,
    private val elisaService: ElisaService,
    private val syncUserBooksUseCase: SyncUserBooksUseCase,
) {

    /**
     * Callers branch on this value. Failure carries the exception that stopped the add.
     */
    sealed interface Result {
        data object Success : Result
        data class Failure(val error: Exception) : Result
    }

    suspend operator fun invoke(isbn: String): Result {
        // Without a user id, the method returns before any DAO or network call.
        val userId = profileDao.getUserId() ?: return Result.Failure(IllegalStateException("no user id"))
        return try {
            // firstOrNull reads only the first emission and then stops collecting.
            val entity = userBookDao.observeOpenBook(userId, isbn).firstOrNull()
            // Only add and resync when the book is not already on the shelf
            if (entity == null) {
                elisaService.addUserBook(AddUserBookRequestDto(BookRequestDto(isbn = isbn)))
                syncUserBooksUseCase()
            }
            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
