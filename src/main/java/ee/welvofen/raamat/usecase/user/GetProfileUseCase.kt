/*
 * Fetches the user profile from the remote service, stores it locally as an entity and returns the
 * response. HTTP 401 becomes Unauthorized, and any other exception becomes Failure after being
 * logged as a warning.
 */
package ee.welvofen.raamat.usecase.user

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.user.ProfileResponseDto
import ee.welvofen.raamat.mapping.toEntity
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

@Reusable
class GetProfileUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val profileDao: ProfileDao
) {

    sealed class Result {
        data object Unauthorized : Result()
        data class Success(val response: ProfileResponseDto) : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(): Result {
        return try {
            val response = elisaService.getProfile()

            // A response without an id is stored under an empty-string id, and the profile is
            // saved before Success is returned.
            profileDao.insertProfile(response.toEntity(response.id ?: "", true))

            return Result.Success(response)
        } catch (e: HttpException) {
            Timber.w(e)

            if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Result.Unauthorized
            } else {
                Result.Failure(e)
            }
        } catch (e: Exception) {
            Timber.w(e)

            Result.Failure(e)
        }
    }
}
