/*
 * Schedules one upload of the user's profile picture through `SyncUserProfilePictureWorker`, which
 * runs only while a network connection is available.
 */
package ee.welvofen.raamat.usecase.user

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SyncUserProfilePictureUseCase @Inject constructor(private val workManager: WorkManager) {
    operator fun invoke() {
        val workRequest = OneTimeWorkRequest
            .Builder(SyncUserProfilePictureWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The fixed name queues this request after any pending one of that name, or replaces that
        // work if it has failed or been cancelled.
        workManager.enqueueUniqueWork(
            "SyncUserProfilePicture",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            workRequest
        )
    }
}
