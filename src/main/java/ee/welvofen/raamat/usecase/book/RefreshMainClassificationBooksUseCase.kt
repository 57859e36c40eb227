/*
 * Reads the stored details of a book once and, if its book record has a main classification id,
 * hands the refresh of that classification's books to RefreshClassificationBooksUseCase, turning
 * its outcome into this class's own Success or Failure.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * Refreshes the books in the main classification of the book with the given ISBN.
 */
@Reusable
class RefreshMainClassificationBooksUseCase @Inject constructor(
    private val bookDao: BookDao,
    private val refreshClassificationBooksUseCase: RefreshClassificationBooksUseCase
) {
    sealed class Result {
        object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(isbn: String): Result {
        return try {
            // A missing entity or a null main classification id counts as success, since there is
            // nothing to refresh.
            val entity = bookDao.observeBookDetails(isbn).firstOrNull() ?: return Result.Success
            val mainClassificationId = entity.book?.mainClassificationId ?: return Result.Success
            when(val result = refreshClassificationBooksUseCase(mainClassificationId)) {
                RefreshClassificationBooksUseCase.Result.Success -> Result.Success
                is RefreshClassificationBooksUseCase.Result.Failure -> Result.Failure(result.error)
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
