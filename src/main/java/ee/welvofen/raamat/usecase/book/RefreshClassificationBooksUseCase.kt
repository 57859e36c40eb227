/*
 * Fetches the books of one classification by its numeric id and passes them to the book DAO to
 * store under that id; any exception becomes Failure.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities
import javax.inject.Inject

@Reusable
class RefreshClassificationBooksUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val bookDao: BookDao
) {

    suspend operator fun invoke(id: Long): Result {
        return try {
            val list = elisaService.getClassificationBooks(id)
            // A null response throws at !! and is reported as Failure, so the DAO is never called.
            bookDao.updateClassificationBooks(id, list!!.toEntities())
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
