/*
 * Removes a device by calling the profile service's getProfile with the device id as removeDevice.
 * The profile it returns then replaces the local copy through updateProfile inside one Room
 * transaction. Any exception, or a response without an id, becomes Result.Failure.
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

@Reusable
class RemoveDeviceUseCase @Inject constructor(
  private val elisaService: ElisaService,
  private val deviceDao: DeviceDao,
  private val profileDao: ProfileDao,
  private val userDao: UserDao,
  private val applicationDb: ApplicationDb,
) {
  sealed class Result {
    data object Success : Result()
    data class Failure(val error: java.lang.Exception) : Result()
  }

  suspend operator fun invoke(deviceId: String): Result = try {
    val profileDto = elisaService.getProfile(removeDevice = deviceId)
    // If the returned profile has no id, nothing local is touched.
    val userId = profileDto.id ?: return Result.Failure((IllegalStateException("ID")))

    // The writes that updateProfile makes through the three DAOs commit together, or none of them
    // commit if it throws.
    applicationDb.withTransaction {
      updateProfile(deviceDao = deviceDao, profileDao = profileDao, userDao = userDao, userId = userId, response = profileDto)
    }

    Result.Success
  } catch (error: java.lang.Exception) {
    Result.Failure(error)
  }
}
