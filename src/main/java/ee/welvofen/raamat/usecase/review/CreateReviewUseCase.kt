/*
 * Records the current user's rating and optional comment for a book. It reads the book's first
 * emitted state and the stored profile, writes a review row and a top-review row in one database
 * transaction, then runs review sync. Any exception becomes Result.Failure; otherwise, even when
 * the book or profile is missing and nothing is written, the result is Result.Success.
 */
package ee.welvofen.raamat.usecase.review

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.local.entity.review.BookTopReviewEntity
import ee.welvofen.raamat.data.local.entity.review.ReviewEntity
import java.math.BigDecimal
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * A usecase for creating user's review of book. Reviews are then synced with server.
 */
@Reusable
class CreateReviewUseCase @Inject constructor(
    private val bookDao: BookDao,
    private val profileDao: ProfileDao,
    private val reviewDao: ReviewDao,
    private val applicationDb: ApplicationDb,
    private val syncReviewsUseCase: SyncReviewsUseCase,
) {
    sealed class Result {
        data class Failure(val error: Exception) : Result()
        data object Success : Result()
    }

    suspend operator fun invoke(
        isbn: String,
        rating: BigDecimal,
        comment: String,
    ): Result =
        try {
            (bookDao.observeBook(isbn).firstOrNull() to profileDao.getProfile())
                .let { (book, profile) ->
                    if (book != null && profile != null) {
                        // Both inserts share one transaction, so a failure in the second rolls
                        // back the first.
                        applicationDb.withTransaction {
                            // Blank input such as "" or "  " is stored as null, meaning no
                            // comment.
                            val text = comment.trim().ifEmpty { null }
                            // intValueExact throws ArithmeticException for a fractional rating
                            // such as 4.5, so nothing is written and Failure is returned;
                            // needForSync = true flags the row for the sync step.
                            reviewDao.insertReview(
                                ReviewEntity(
                                    isbn = isbn,
                                    userId = profile.user.id,
                                    rating = rating.intValueExact(),
                                    comment = text,
                                    createdAt = ZonedDateTime.now(),
                                    needForSync = true,
                                )
                            )
                            reviewDao.insertBookTopReview(
                                BookTopReviewEntity(
                                    isbn = isbn,
                                    userId = profile.user.id
                                )
                            )
                        }
                        // Runs only after the commit, so sync sees both rows; if it throws, the
                        // local rows stay and Failure is returned.
                        syncReviewsUseCase()
                    }
                }
            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        }

}
