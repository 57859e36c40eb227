/*
 * Opens a book for the stored user by asking ElisaService to add it, then clears its favorite
 * through RemoveFromFavoriteUseCase. The call returns Success early, without a remote call, when
 * there is no user id or the local open row exists and is not flagged deleted. Exceptions,
 * including those from the remote call, become Result.Failure.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.book.AddUserBookRequestDto
import ee.welvofen.raamat.data.remote.dto.book.BookRequestDto
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@Reusable
class AddToOpenUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val userBookDao: UserBookDao,
    private val elisaService: ElisaService,
    private val removeFromFavoriteUseCase: RemoveFromFavoriteUseCase,
) {

    suspend operator fun invoke(isbn: String, time: ZonedDateTime): Result {
        return try {
            val userId = profileDao.getUserId() ?: return Result.Success

            val existingOpenBookEntity = userBookDao
                .observeOpenBook(
                    userId = userId,
                    isbn = isbn
                )
                .firstOrNull()

            // Already open and not deleted: nothing to do
            if (existingOpenBookEntity != null && !existingOpenBookEntity.sync.isDeleted) {
                return Result.Success
            }

            val addBookRequestDto = AddUserBookRequestDto(
                book = BookRequestDto(isbn = isbn)
            )
            // The remote add runs before the favorite removal. If it throws, the catch returns
            // Failure and the favorite is kept.
            elisaService.addUserBook(addBookRequestDto)

            // Here the time is used only for the favorite removal, since the request carries only
            // the ISBN.
            when (val result = removeFromFavoriteUseCase(isbn, time)) {
                is RemoveFromFavoriteUseCase.Result.Failure -> {
                    Result.Failure(error = result.error)
                }

                RemoveFromFavoriteUseCase.Result.Success -> Result.Success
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
