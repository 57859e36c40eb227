/*
 * Queues SyncFcmTokenWorker as unique one-time work that waits for a network connection;
 * WorkManager then runs it and handles its retries.
 */
package ee.welvofen.raamat.usecase.user

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SyncFcmTokenUseCase @Inject constructor(
    private val workManager: WorkManager
) {

    operator fun invoke() {
        // APPEND_OR_REPLACE runs this request after any pending work of the same name, or replaces
        // that chain if it failed or was cancelled.
        workManager.enqueueUniqueWork(
            WORK_TAG,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<SyncFcmTokenWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )
    }

    companion object {
        private const val WORK_TAG = "SyncFcmToken"
    }
}
