/*
 * Removes the current user's review of a book. When the book and profile both exist, it deletes
 * the local row in a transaction, asks the remote service to delete the review, then runs review
 * sync. Exceptions become Result.Failure; a missing book or profile returns Result.Success with
 * nothing changed.
 */
package ee.welvofen.raamat.usecase.review

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.remote.ElisaService
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * A usecase for deleting user's book review. Updated reviews info is then synced with server.
 */
@Reusable
class DeleteReviewUseCase @Inject constructor(
    private val bookDao: BookDao,
    private val profileDao: ProfileDao,
    private val reviewDao: ReviewDao,
    private val applicationDb: ApplicationDb,
    private val syncReviewsUseCase: SyncReviewsUseCase,
    private val elisaService: ElisaService,
) {
    sealed class Result {
        data class Failure(val error: Exception) : Result()
        data object Success : Result()
    }

    suspend operator fun invoke(isbn: String): Result =
        try {
            bookDao.observeBook(isbn).firstOrNull().let { book ->
                profileDao.getProfile().run {
                    // Inside run, this is the profile; unless both the book and the profile are
                    // non-null, nothing is deleted.
                    if (book != null && this != null) {
                        applicationDb.withTransaction {
                            reviewDao.deleteUserReview(
                                userId = this@run.user.id,
                                isbn = isbn
                            )
                        }
                        // Called after the local delete commits; if it throws, the local row is
                        // already gone, sync is skipped and Failure is returned.
                        elisaService.deleteReview(isbn)
                        syncReviewsUseCase()
                    }
                }
            }
            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        }

}
