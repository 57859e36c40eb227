// Stand-in for androidx.media3:media3-exoplayer-workmanager (no registry serves it): WorkManagerScheduler, a media3
// Scheduler on WorkManager — written from the app's call only (DownloadAudiobooksService.getScheduler).
package androidx.media3.exoplayer.workmanager

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.Scheduler
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Enqueues unique work named [workName] that waits for the requirements, then starts the service with its action. */
class WorkManagerScheduler(context: Context, private val workName: String) : Scheduler {
    private val workManager = WorkManager.getInstance(context.applicationContext)

    override fun schedule(requirements: Requirements, servicePackage: String, serviceAction: String): Boolean {
        val r = getSupportedRequirements(requirements)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                when {
                    r.isUnmeteredNetworkRequired -> NetworkType.UNMETERED
                    r.isNetworkRequired -> NetworkType.CONNECTED
                    else -> NetworkType.NOT_REQUIRED
                },
            )
            .setRequiresCharging(r.isChargingRequired)
            .setRequiresDeviceIdle(r.isIdleRequired)
            .setRequiresStorageNotLow(r.isStorageNotLowRequired)
            .build()
        val data = Data.Builder().putInt(KEY_REQUIREMENTS, r.requirements).putString(KEY_PACKAGE, servicePackage)
            .putString(KEY_ACTION, serviceAction).build()
        val request = OneTimeWorkRequest.Builder(SchedulerWorker::class.java).setConstraints(constraints).setInputData(data).build()
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
        return true
    }

    override fun cancel(): Boolean {
        workManager.cancelUniqueWork(workName)
        return true
    }

    override fun getSupportedRequirements(requirements: Requirements): Requirements = requirements.filterRequirements(SUPPORTED)

    /** Starts the service once the requirements are met; retries while they are not. */
    class SchedulerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            if (Requirements(inputData.getInt(KEY_REQUIREMENTS, 0)).getNotMetRequirements(applicationContext) != 0) return Result.retry()
            val intent = Intent(inputData.getString(KEY_ACTION)).setPackage(inputData.getString(KEY_PACKAGE))
            ContextCompat.startForegroundService(applicationContext, intent)
            return Result.success()
        }
    }

    private companion object {
        const val KEY_REQUIREMENTS = "requirements"
        const val KEY_PACKAGE = "service_package"
        const val KEY_ACTION = "service_action"
        /**
         * DEVICE_IDLE counts as supported here on every API level, whereas media3 adds it only
         * from API 23.
         */
        const val SUPPORTED = Requirements.NETWORK or Requirements.NETWORK_UNMETERED or Requirements.DEVICE_IDLE or
            Requirements.DEVICE_CHARGING or Requirements.DEVICE_STORAGE_NOT_LOW
    }
}
