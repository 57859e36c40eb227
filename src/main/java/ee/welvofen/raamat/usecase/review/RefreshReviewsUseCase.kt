/*
 * Replaces the stored reviews of one locally known book with the server's copy, along with the
 * users who wrote them. When the book is not in the local database nothing is fetched, yet the
 * call still returns Success. Any exception, from the network or the database, is returned as
 * Failure instead of being thrown.
 */
package ee.welvofen.raamat.usecase.review

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.data.local.filterOutOfSyncReviews
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities
import ee.welvofen.raamat.mapping.toEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@Reusable
class RefreshReviewsUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val bookDao: BookDao,
    val reviewDao: ReviewDao,
    val userDao: UserDao,
    private val applicationDb: ApplicationDb,
) {
    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(isbn: String): Result {
        return try {
            val bookEntity = bookDao.observeBook(isbn).firstOrNull()
            bookEntity?.let {
                val reviewResponse = elisaService.getReviews(isbn = isbn)
                // Read before the transaction starts; the server reviews are passed through
                // filterOutOfSyncReviews against these rows before they are inserted.
                val outOfSyncReviews = reviewDao.getOutOfSyncReviews()
                // Delete and both inserts commit together, so readers never see the book with its
                // reviews cleared but not yet replaced, and an exception rolls all three back.
                applicationDb.withTransaction {
                    reviewDao.deleteBookReviews(isbn)
                    userDao.insertUsers(reviewResponse.map { it.user.toEntity() })
                    reviewDao.insertReviews(
                        reviewResponse.toEntities().filterOutOfSyncReviews(outOfSyncReviews)
                    )
                }
            }

            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
