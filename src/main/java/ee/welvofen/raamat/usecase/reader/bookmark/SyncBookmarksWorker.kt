/*
 * Runs the bookmark refresh as a WorkManager job and turns its outcome into either success or a
 * retry request.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import androidx.hilt.work.HiltWorker
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class SyncBookmarksWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val refreshBookmarksUseCase: RefreshBookmarksUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Any Failure maps to retry, so WorkManager reschedules the job under its backoff policy,
        // and whatever the failure carries is ignored.
        return when (refreshBookmarksUseCase()) {
            RefreshBookmarksUseCase.Result.Success -> Result.success()
            is RefreshBookmarksUseCase.Result.Failure -> Result.retry()
        }
    }
}
