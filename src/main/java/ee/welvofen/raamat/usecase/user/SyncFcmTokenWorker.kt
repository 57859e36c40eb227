/*
 * Background job that sends the current device's push-messaging token to the backend profile and
 * then refreshes topic subscriptions. It stops quietly when there is no auth state, no stored
 * profile or no mappable model, and reports success in those cases so WorkManager does not retry
 * them. Any exception is logged and reported as retry, so WorkManager reschedules the job.
 */
package ee.welvofen.raamat.usecase.user

import androidx.hilt.work.HiltWorker
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.user.ProfileRequestDto
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.mapping.toRequest
import ee.welvofen.raamat.usecase.firebase.SubscribeToTopicsUseCase
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@HiltWorker
class SyncFcmTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val devicePreferences: DevicePreferences,
    private val profileDao: ProfileDao,
    private val elisaService: ElisaService,
    private val firebaseMessaging: FirebaseMessaging,
    private val subscribeToTopicsUseCase: SubscribeToTopicsUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        if (devicePreferences.getAuthState() == null) {
            Result.success()
        } else {
            val profileEntity = profileDao.getProfile() ?: return Result.success()

            val profile = profileEntity.toModel(
                currentDeviceId = devicePreferences.getDeviceId()
            ) ?: return Result.success()

            // Without a current device the profile is still sent, just with no device entries
            val deviceRequests = profile.currentDevice?.let { currentDevice ->
                val token = firebaseMessaging.token.await()
                // The token comes from awaiting the Firebase task above, and a failed task throws,
                // which leads to retry.
                listOf(currentDevice.toRequest(fcmId = token))
            }

            elisaService.putProfile(
                ProfileRequestDto(
                    devices = deviceRequests
                )
            )

            // Topics are subscribed only after the profile upload succeeds, because a throwing
            // putProfile skips this step.
            subscribeToTopicsUseCase()

            Result.success()
        }
    } catch (e: Exception) {
        Timber.w(e)
        // Retry lets WorkManager run doWork again later under its backoff policy.
        Result.retry()
    }
}
