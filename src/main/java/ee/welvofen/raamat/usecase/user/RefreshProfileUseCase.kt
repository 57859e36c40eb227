/*
 * Fetches the profile from the remote service and saves it locally in one database transaction,
 * returning Success or Failure instead of throwing. Any exception from the fetch or the save is
 * logged and returned as a Failure.
 */
package ee.welvofen.raamat.usecase.user

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.DeviceDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.data.local.updateProfile
import ee.welvofen.raamat.data.remote.ElisaService
import javax.inject.Inject
import timber.log.Timber

@Reusable
class RefreshProfileUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val deviceDao: DeviceDao,
    private val profileDao: ProfileDao,
    private val userDao: UserDao,
    private val applicationDb: ApplicationDb,
) {

    suspend operator fun invoke(): Result = try {
        val profileDto = elisaService.getProfile()
        // A profile without an id fails at once, before anything is written.
        val profileId = profileDto.id ?: return Result.Failure(IllegalStateException("ID"))

        // The transaction makes the writes that updateProfile does through the three DAOs commit
        // or roll back together.
        applicationDb.withTransaction {
            updateProfile(deviceDao, profileDao, userDao, profileId, profileDto)
        }

        Result.Success
    } catch (e: Exception) {
        Timber.w(e)
        Result.Failure(e)
    }

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }
}
