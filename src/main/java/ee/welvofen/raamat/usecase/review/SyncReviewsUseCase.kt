/*
 * Schedules one background run of SyncReviewsWorker that waits until a network connection is
 * available.
 */
package ee.welvofen.raamat.usecase.review

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SyncReviewsUseCase @Inject constructor(
    private val workManager: WorkManager,
) {
    operator fun invoke() {
        // The fixed name with APPEND_OR_REPLACE queues a new request after any pending sync
        // instead of running two at once, and replaces the chain if the earlier work failed or was
        // cancelled.
        workManager.enqueueUniqueWork(
            /* uniqueWorkName = */ "SyncReviews",
            /* existingWorkPolicy = */ ExistingWorkPolicy.APPEND_OR_REPLACE,
            /* work = */ OneTimeWorkRequest.Builder(SyncReviewsWorker::class.java)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
        )
    }
}
