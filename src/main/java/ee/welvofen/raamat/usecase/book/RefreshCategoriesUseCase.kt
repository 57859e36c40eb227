/*
 * Replaces the locally stored categories with the list fetched from the remote service, and
 * reports the outcome as Success or Failure instead of throwing.
 */
package ee.welvofen.raamat.usecase.book

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.CategoryDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities
import javax.inject.Inject

@Reusable
class RefreshCategoriesUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val categoryDao: CategoryDao,
    private val applicationDb: ApplicationDb
) {

    suspend operator fun invoke(): Result {
        return try {
            // The fetch runs before the transaction starts, so a network error leaves the stored
            // categories untouched.
            val list = elisaService.getCategories()
            // Delete and insert commit together: if the insert throws, the delete is rolled back.
            applicationDb.withTransaction {
                categoryDao.deleteCategories()
                categoryDao.insertCategories(list.toEntities())
            }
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
