/*
 * Queues SyncProfileWorker as unique one-time work that waits for a connected network, so callers
 * can request a profile sync without handling connectivity or retries.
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
class SyncProfileUseCase @Inject constructor(
    private val workManager: WorkManager,
) {

    operator fun invoke() {
        // With APPEND_OR_REPLACE, repeated calls queue behind pending sync work of this name, or
        // replace that work if it failed or was cancelled.
        workManager.enqueueUniqueWork(
            WORK_TAG,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<SyncProfileWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )
    }

    companion object {
        private const val WORK_TAG = "SyncProfile"
    }
}
