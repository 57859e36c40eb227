/*
 * Enqueues SyncUserBooksWorker as unique work named "SyncUserBooks" that runs only while a network
 * connection is available.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SyncUserBooksUseCase @Inject constructor(
    private val workManager: WorkManager,
) {

    operator fun invoke() {
        workManager.enqueueUniqueWork(
            "SyncUserBooks",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.Builder(SyncUserBooksWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )
    }
}
