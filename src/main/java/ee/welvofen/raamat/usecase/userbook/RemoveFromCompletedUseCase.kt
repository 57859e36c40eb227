/*
 * Marks the current user's completed entry for a book as deleted, then runs a user-book sync. The
 * user id comes from ProfileDao, and the entry is read as the first value of a UserBookDao flow.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@Reusable
class RemoveFromCompletedUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val userBookDao: UserBookDao,
    private val syncUserBooksUseCase: SyncUserBooksUseCase
) {
    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    /**
     * Returns Success even when no user id exists or the entry is missing or already deleted, and
     * writes nothing in those cases. Any exception becomes Failure, and the finally block runs the
     * sync on every path.
     */
    suspend operator fun invoke(bookId: String, createdAt: ZonedDateTime): Result {
        try {
            val user = profileDao.getUserId()
            if (user != null) {
                userBookDao.observeCompletedBook(user, bookId)
                    .firstOrNull()
                    ?.takeIf { !it.sync.isDeleted }
                    ?.let {
                        // Writes back a copy of the sync record with isDeleted set and its
                        // timestamp replaced by createdAt, so the entry is kept as a deleted
                        // record.
                        userBookDao.insertCompletedBooks(
                            listOf(
                                it.sync.copy(
                                    timestamp = createdAt,
                                    isDeleted = true
                                )
                            )
                        )
                    }
            }
            return Result.Success
        } catch (e: Exception) {
            return Result.Failure(e)
        } finally {
            syncUserBooksUseCase()
        }
    }
}
