/*
 * Fetches classifications from the remote service and replaces the stored ones with them,
 * returning Success or a Failure that wraps any caught exception instead of throwing.
 */
package ee.welvofen.raamat.usecase.book

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.ClassificationDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities
import javax.inject.Inject

@Reusable
class RefreshClassificationsUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val classificationDao: ClassificationDao,
    private val database: ApplicationDb
) {

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(): Result {
        try {
            // The fetch runs before the transaction, so a network failure leaves stored rows
            // untouched.
            val response = elisaService.getClassifications()
            // Delete and insert share one transaction; if the insert fails, the delete rolls back
            // and the old rows stay.
            database.withTransaction {
                classificationDao.deleteClassifications()
                classificationDao.insertClassifications(response.toEntities())
            }
            return Result.Success
        } catch (e: Exception) {
            return Result.Failure(e)
        }
    }
}
