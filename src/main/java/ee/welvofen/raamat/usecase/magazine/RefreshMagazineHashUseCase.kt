/*
 * Fetches one magazine's hash from the remote service and stores it locally under the same id,
 * returning a Result instead of throwing.
 */
package ee.welvofen.raamat.usecase.magazine

import dagger.Reusable
import ee.welvofen.raamat.data.local.MagazineDao
import ee.welvofen.raamat.data.remote.ElisaService
import javax.inject.Inject

@Reusable
class RefreshMagazineHashUseCase @Inject constructor(
    private val magazineDao: MagazineDao,
    private val elisaService: ElisaService
) {
    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(id: String): Result {
        try {
            val hashDto = elisaService.getMagazineHash(id)
            // Runs only after the fetch returns, so a failed request leaves the stored hash
            // unchanged.
            magazineDao.updateMagazineHash(id, hashDto.hash)

            return Result.Success
        } catch (error: Exception) {
            return Result.Failure(error)
        }
    }
}
