/*
 * Soft-deletes a user's favorite book by writing a timestamped copy of its sync record flagged as
 * deleted, then triggers a user-book sync whether or not that write succeeded.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * Remove book from user favorites in database
 */
@Reusable
class RemoveFromFavoriteUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val userBookDao: UserBookDao,
    private val syncUserBooksUseCase: SyncUserBooksUseCase
) {
    suspend operator fun invoke(bookId: String, time: ZonedDateTime): Result =
        try {
            val userId = profileDao.getUserId()
            // With no stored user id nothing is written, yet the result is still Success.
            if (userId != null) {
                val fav =
                    userBookDao.observeFavoriteBook(userId, bookId).firstOrNull()
                // Skipping records already marked deleted keeps the earlier deletion timestamp.
                if (fav != null && !fav.sync.isDeleted) {
                    userBookDao.insertFavoriteBooks(
                        listOf(fav.sync.copy(timestamp = time, isDeleted = true))
                    )
                }
            }
            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        } finally {
            // Runs after both the success and failure paths, so a sync is attempted even when the
            // lookup or insert throws.
            syncUserBooksUseCase.invoke()
        }

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }
}
