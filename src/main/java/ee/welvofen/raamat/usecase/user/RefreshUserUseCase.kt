/*
 * Refreshes one user's locally stored data from the remote service. It fetches the user, then
 * stores the user, their reviewed books and their reviews in one database transaction. After that
 * it hands the user's book list to ReplaceUserBooksUseCase. Every outcome, including thrown
 * exceptions, is returned as a Result value rather than thrown.
 */
package ee.welvofen.raamat.usecase.user

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.AuthorDao
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.data.local.filterOutOfSyncReviews
import ee.welvofen.raamat.data.local.updateListOfBooks
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities
import ee.welvofen.raamat.mapping.toEntity
import ee.welvofen.raamat.usecase.userbook.ReplaceUserBooksUseCase
import javax.inject.Inject

@Reusable
class RefreshUserUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val userDao: UserDao,
    private val reviewDao: ReviewDao,
    private val bookDao: BookDao,
    private val authorDao: AuthorDao,
    private val applicationDb: ApplicationDb,
    private val replaceUserBooksUseCase: ReplaceUserBooksUseCase
) {
    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(id: String): Result = try {
        val response = elisaService.getUser(id)!!
        // Read before the transaction because deleteUserReviews below would otherwise remove these
        // unsynced rows before they could be kept.
        val outOfSyncReviews = reviewDao.getOutOfSyncReviews()
        // Grouping these writes means a failure part-way rolls back the user, books and reviews
        // together.
        applicationDb.withTransaction {
            userDao.insertUser(response.user.toEntity())
            reviewDao.deleteUserReviews(id)
            val books = response.reviews.map { it.book.toEntity() }
            bookDao.updateListOfBooks(authorDao, books)
            // Keep local reviews that have not been synced yet instead of overwriting them
            val reviews = response.reviews.toEntities().filterOutOfSyncReviews(outOfSyncReviews)
            reviewDao.insertReviews(reviews)
        }
        // Runs after the transaction commits, so its Failure leaves the refreshed reviews already
        // saved.
        when (val result = replaceUserBooksUseCase(id, response.books)) {
            ReplaceUserBooksUseCase.Result.Success -> Result.Success
            is ReplaceUserBooksUseCase.Result.Failure -> Result.Failure(result.error)
        }
    } catch (e: Exception) {
        // Also covers a null response, which the !! turns into an exception.
        Result.Failure(e)
    }
}
