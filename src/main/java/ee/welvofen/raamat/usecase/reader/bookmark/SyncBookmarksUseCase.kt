/*
 * Schedules one-time work that runs SyncBookmarksWorker no sooner than one minute later, and only
 * while a network connection is available.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Reusable
class SyncBookmarksUseCase
@Inject
constructor(private val workManager: WorkManager) {
    operator fun invoke() {
        val worker =
            OneTimeWorkRequest.Builder(SyncBookmarksWorker::class.java)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
        // REPLACE under a single unique name cancels any existing work with this name and restarts
        // the one-minute delay. Rapid repeated saves therefore collapse into one sync.
        workManager.enqueueUniqueWork(SYNC_BOOKMARKS_WORK_TAG, ExistingWorkPolicy.REPLACE, worker)
    }

    companion object {
        /**
         * This value is used as the unique work name passed to enqueueUniqueWork, not as a tag.
         */
        const val SYNC_BOOKMARKS_WORK_TAG = "SYNC_BOOKMARKS_TAG"
    }
}
