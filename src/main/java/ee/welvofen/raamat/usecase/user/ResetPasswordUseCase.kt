/*
 * Requests a password reset for the locally stored profile's email and reports the outcome as a
 * sealed Result rather than throwing. Any exception from the lookup or the request becomes
 * Failure.
 */
package ee.welvofen.raamat.usecase.user

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.user.ResetPasswordRequestDto
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@Reusable
class ResetPasswordUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val elisaService: ElisaService,
) {
    suspend operator fun invoke(): Result = try {
        // Only the first emitted profile is used; if there is none, the call fails before any
        // network request.
        val profileEntity = profileDao.observeProfile().firstOrNull()
            ?: return Result.Failure(IllegalStateException("User not available"))

        val response = elisaService.resetPassword(
            ResetPasswordRequestDto(
                email = profileEntity.profile.email,
            )
        )

        Result.Success(response.message)
    } catch (e: Exception) {
        Result.Failure(e)
    }

    sealed class Result {
        data class Success(val message: String) : Result()

        data class Failure(val error: Exception) : Result()
    }
}
