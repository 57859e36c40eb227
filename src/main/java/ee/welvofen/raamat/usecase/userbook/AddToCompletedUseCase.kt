/*
 * Marks a book as completed for the signed-in user and then takes it off the open list. It reads
 * the user id from ProfileDao and checks the first emission of the completed-book flow. It then
 * inserts a new record, or revives a soft-deleted one, stamped with the given time. The removal
 * step's outcome sets the returned Result, and exceptions thrown inside become Failure.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.local.entity.userbook.SyncEntity
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@Reusable
class AddToCompletedUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val userBookDao: UserBookDao,
    private val removeFromOpenUseCase: RemoveFromOpenUseCase,
) {

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(objectId: String, now: ZonedDateTime): Result =
        try {
            // Without a signed-in user there is nothing to record
            val parentId = profileDao.getUserId() ?: return Result.Success
            // firstOrNull reads one emission and stops collecting, and a flow that completes empty
            // counts as no record.
            userBookDao.observeCompletedBook(parentId, objectId).firstOrNull().let { completedBook ->
                when {
                    completedBook == null -> userBookDao.insertCompletedBooks(
                        listOf(
                            SyncEntity(
                                userId = parentId,
                                isbn = objectId,
                                timestamp = now,
                                isDeleted = false,
                            )
                        )
                    )
                    // A live record is left alone, keeping its earlier timestamp.
                    completedBook.sync.isDeleted -> userBookDao.insertCompletedBooks(
                        listOf(completedBook.sync.copy(isDeleted = false, timestamp = now))
                    )
                }
            }

            // This runs even when nothing was written, so an existing completion still triggers
            // the removal.
            when (val result = removeFromOpenUseCase(objectId, now)) {
                is RemoveFromOpenUseCase.Result.Failure -> Result.Failure(result.error)
                RemoveFromOpenUseCase.Result.Success -> Result.Success
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
}
