/*
 * Registers this device with the remote profile service and stores the resulting profile locally.
 * It first posts a profile request listing the device's stored id, stored name and Firebase
 * messaging token. It then puts a second request that carries only the marketing choice, and saves
 * that second response through insertProfile inside one Room transaction. Any exception along the
 * way is returned as Result.Failure instead of being thrown to the caller.
 */
package ee.welvofen.raamat.usecase.user

import androidx.room.withTransaction
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.DeviceDao
import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.data.local.insertProfile
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.user.DeviceRequestDto
import ee.welvofen.raamat.data.remote.dto.user.ProfileRequestDto
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

@Reusable
class RegisterUseCase @Inject constructor(
  private val devicePreferences: DevicePreferences,
  private val elisaService: ElisaService,
  private val deviceDao: DeviceDao,
  private val profileDao: ProfileDao,
  private val userDao: UserDao,
  private val applicationDb: ApplicationDb,
  private val firebaseMessaging: FirebaseMessaging,
) {
  sealed class Result {
    data object Success : Result()
    data class Failure(val error: java.lang.Exception) : Result()
  }

  suspend operator fun invoke(isMarketingAllowed: Boolean?): Result = try {
    val deviceId = devicePreferences.getDeviceId()
    val deviceName = devicePreferences.getDeviceName()
    // Suspends until the Firebase token task completes; if the task fails, it throws here, so the
    // result is Failure before any request is sent.
    val fcmToken = firebaseMessaging.token.await()

    val deviceRequest = DeviceRequestDto(id = deviceId, name = deviceName, fcm_id = fcmToken)
    val deviceProfileRequest = ProfileRequestDto(devices = listOf(deviceRequest))
    elisaService.postProfile(deviceProfileRequest)

    // A null isMarketingAllowed is passed through unchanged as marketing_allowed.
    val marketingProfileRequest = ProfileRequestDto(marketing_allowed = isMarketingAllowed)
    val profileDto = elisaService.putProfile(marketingProfileRequest)

    // A response without an id gives Failure before anything is written locally, though both
    // remote calls have already run.
    val userId = profileDto.id ?: return Result.Failure(IllegalStateException("ID"))

    // Running insertProfile in one transaction means its DAO writes commit together, or none of
    // them commit if it throws.
    applicationDb.withTransaction {
      insertProfile(deviceDao = deviceDao, profileDao = profileDao, userDao = userDao, userId = userId, response = profileDto)
    }

    Result.Success
  } catch (error: java.lang.Exception) {
    Result.Failure(error)
  }
}
