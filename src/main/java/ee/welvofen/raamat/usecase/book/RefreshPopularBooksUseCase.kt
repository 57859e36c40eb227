/*
 * Refreshes the popular category by calling RefreshCategoryBooksUseCase with a fixed category code
 * and mapping its Success or Failure onto this class's own result type.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import javax.inject.Inject

/**
 * Refreshes the books in the popular category.
 */
@Reusable
class RefreshPopularBooksUseCase @Inject constructor(
    private val refreshCategoryBooksUseCase: RefreshCategoryBooksUseCase
) {
    sealed class Result {
        object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(): Result {
        return try {
            when(val result = refreshCategoryBooksUseCase("POP")) {
                RefreshCategoryBooksUseCase.Result.Success -> Result.Success
                is RefreshCategoryBooksUseCase.Result.Failure -> Result.Failure(result.error)
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
