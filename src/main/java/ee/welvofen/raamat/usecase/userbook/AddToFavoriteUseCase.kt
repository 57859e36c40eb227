/*
 * Marks a book as a favorite for the stored user in the local store, then takes it off the open
 * list through RemoveFromOpenUseCase. It reads the user id from ProfileDao and looks up the
 * current favorite row. It then inserts a new SyncEntity, revives a row flagged as deleted, or
 * leaves an active row as it is. Any exception becomes Result.Failure instead of being thrown.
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
class AddToFavoriteUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val userBookDao: UserBookDao,
    private val removeFromOpenUseCase: RemoveFromOpenUseCase,
) {

    suspend operator fun invoke(isbn: String, time: ZonedDateTime): Result {
        return try {
            // With no stored user id, nothing is written and the open list is left alone, yet the
            // caller still gets Success.
            val userId = profileDao.getUserId() ?: return Result.Success

            // firstOrNull reads only the first emission, or null if the flow ends empty, so the
            // lookup does not keep collecting.
            val existingBookEntity = userBookDao
                .observeFavoriteBook(
                    userId = userId,
                    isbn = isbn
                )
                .firstOrNull()

            if (existingBookEntity == null) {
                userBookDao.insertFavoriteBooks(
                    entities = listOf(
                        SyncEntity(
                            userId = userId,
                            isbn = isbn,
                            timestamp = time,
                            isDeleted = false,
                        )
                    )
                )
            } else {
                // A previously deleted favorite is restored with the new time
                if (existingBookEntity.sync.isDeleted) {
                    userBookDao.insertFavoriteBooks(
                        entities = listOf(
                            existingBookEntity.sync.copy(timestamp = time, isDeleted = false)
                        )
                    )
                }
            }

            // This runs even when the favorite was already active, so every call removes the book
            // from the open list. A failure there becomes this call's failure.
            when (val result = removeFromOpenUseCase(isbn = isbn, time = time)) {
                is RemoveFromOpenUseCase.Result.Failure -> {
                    Result.Failure(error = result.error)
                }

                RemoveFromOpenUseCase.Result.Success -> Result.Success
            }
        } catch (e: Exception) {
            Result.Failure(error = e)
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }
}
