/*
 * Fetches the books of the given authors from the remote service, stores them locally, and reports
 * the outcome as a Result instead of throwing.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.AuthorDao
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.updateListOfBooks
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities
import javax.inject.Inject

@Reusable
class RefreshAuthorsBooksUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val bookDao: BookDao,
    private val authorDao: AuthorDao
) {

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    /**
     * Any Exception from the fetch, the mapping or the database write becomes Failure; a failed
     * fetch writes nothing locally, because the write runs only after the fetch returns.
     */
    suspend operator fun invoke(authorIds: Set<Long>): Result = try {
        val result = elisaService.getAuthorsBooks(authorIds).toEntities()
        bookDao.updateListOfBooks(authorDao, result)
        Result.Success
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
