/*
 * Fetches the books of one category by its string id and passes them to the book DAO to store
 * under that id, returning Success or Failure.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities
import javax.inject.Inject

@Reusable
class RefreshCategoryBooksUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val bookDao: BookDao
) {

    suspend operator fun invoke(id: String): Result {
        return try {
            val list = elisaService.getCategoryBooks(id)
            // A null list throws at !! and is caught below, so it ends as Failure with no DAO
            // write.
            bookDao.updateCategoryBooks(id, list!!.toEntities())
            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }
}
