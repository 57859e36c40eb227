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
import ee.welvofen.raamat.data.remote.ClientErrorException
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.user.ProfileResponseDto
import ee.welvofen.raamat.mapping.toModelsDeviceResponseDto
import ee.welvofen.raamat.model.Device
import ee.welvofen.raamat.usecase.userbook.SyncUserBooksUseCase
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

@Reusable
class LoginUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val deviceDao: DeviceDao,
    private val profileDao: ProfileDao,
    private val userDao: UserDao,
    private val applicationDb: ApplicationDb,
    private val devicePreferences: DevicePreferences,
    private val firebaseMessaging: FirebaseMessaging,
    private val syncFcmTokenUseCase: SyncFcmTokenUseCase,
    private val syncUserBooksUseCase: SyncUserBooksUseCase,
) {

    sealed class Result {
        data object Success : Result()
        data class DeviceLimitExceeded(val message: String, val devices: List<Device>) : Result()
        data class DeviceChangeDenied(val message: String) : Result()
        data class Failure(val error: Exception) : Result()
    }

    /**
     * Perform user login.
     *
     * Login can continue even though current device limit has been reached:
     * - [removeDeviceId] is not null, meaning the active user has confirmed to replace an existing device
     *
     * Login can be completed unsuccessfully:
     * - error code "device_change_denied"; a new device is trying to log in
     * but its ownership has not been accepted by the logged in device owner
     */
    suspend operator fun invoke(removeDeviceId: String? = null): Result {
        // The user selected a device that would be removed.
        if (removeDeviceId != null) {
            // Error codes are not mapped on this path, so any ClientErrorException becomes
            // Failure.
            return try {
                val deviceName = devicePreferences.getDeviceName()
                val fcmToken = firebaseMessaging.token.await()
                val response = elisaService.getProfile(deviceName, fcmToken, removeDeviceId)
                val userId = response.id ?: return Result.Failure(IllegalStateException("ID"))
                success(response, userId)
            } catch (ex: Exception) {
                Result.Failure(ex)
            }
        }

        return try {
            val response = elisaService.getProfile()
            // With no user id, nothing is stored and no book sync runs, yet the result is Success.
            val userId = response.id ?: return Result.Success
            if (response.devices.any { it.id == devicePreferences.getDeviceId() }) {
                // Current device has been found on devices list
                syncFcmTokenUseCase()
                success(response, userId)
            } else {
                // Current device is not in devices list.
                // See if current device can be added to the device list
                val devices = response.devices
                try {
                    val deviceName = devicePreferences.getDeviceName()
                    val fcmToken = firebaseMessaging.token.await()
                    val response = elisaService.getProfile(deviceName, fcmToken)
                    // Unlike the plain profile lookup, a missing id after registering this device
                    // is a Failure.
                    val userId = response.id ?: return Result.Failure(IllegalStateException("ID"))
                    success(response, userId)
                } catch (ex: ClientErrorException) {
                    when (ex.code) {
                        "device_limit_exceeded" -> {
                            Result.DeviceLimitExceeded(
                                message = ex.message,
                                devices = devices.toModelsDeviceResponseDto(),
                            )
                        }

                        "device_change_denied" -> {
                            Result.DeviceChangeDenied(
                                message = ex.message,
                            )
                        }

                        else -> {
                            Result.Failure(ex)
                        }
                    }
                } catch (ex: Exception) {
                    Result.Failure(ex)
                }
            }
        } catch (ex: Exception) {
            Result.Failure(ex)
        }
    }

    private suspend fun success(response: ProfileResponseDto, userId: String): Result.Success {
        applicationDb.withTransaction {
            insertProfile(deviceDao, profileDao, userDao, userId, response)
        }
        // Runs after the profile transaction commits. If it throws, the caller's catch returns
        // Failure even though the profile is already stored.
        syncUserBooksUseCase()
        return Result.Success
    }
}
