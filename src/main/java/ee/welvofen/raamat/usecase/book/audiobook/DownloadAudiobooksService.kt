/*
 * Runs the Media3 DownloadService that performs audiobook downloads and reports when a whole book
 * has finished. DownloadAudiobookUseCase sends requests here, and the injected DownloadManager
 * executes them. A listener attached for the service's lifetime reacts to every download change by
 * checking the whole book and marking it Done. A WorkManager scheduler and a fixed ongoing
 * notification support background and foreground running.
 */
package ee.welvofen.raamat.usecase.book.audiobook

import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import androidx.media3.exoplayer.workmanager.WorkManagerScheduler
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase
import ee.welvofen.raamat.utils.extensions.audiobookIsbn
import ee.welvofen.raamat.utils.extensions.isAudioBookDownloaded
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Arguments are notification id, update interval, channel id, then the channel name and
 * description resources, which here are the same string.
 */
@AndroidEntryPoint(DownloadService::class)
class DownloadAudiobooksService : Hilt_DownloadAudiobooksService(
    FOREGROUND_NOTIFICATION_ID,
    DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    DOWNLOAD_BOOK_NOTIFICATION_CHANNEL_ID,
    R.string.notification_channel_book_download,
    R.string.notification_channel_book_download
) {

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 1
        private const val DOWNLOAD_BOOK_NOTIFICATION_CHANNEL_ID = "book_download"
    }

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var downloadManagerImpl: DownloadManager

    @Inject
    lateinit var updateOpenBookDownloadStateUseCase: UpdateOpenBookDownloadStateUseCase

    private var notificationHelper: DownloadNotificationHelper? = null
    /**
     * Fires for each change of any single download, so the book-level check below is what turns
     * per-file events into one Done state.
     */
    private val downloadListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // The ISBN is read from the download before launching, so the coroutine works only
            // with that string.
            val audiobookIsbn = download.audiobookIsbn
            // The state update is a suspend call and the callback is not, so it runs in the
            // injected application scope rather than a scope tied to this service.
            applicationScope.launch {
                // Only a fully downloaded book is marked Done; failures or partial progress cause
                // no state change here.
                if (downloadManager.isAudioBookDownloaded(audiobookIsbn)) {
                    updateOpenBookDownloadStateUseCase.invoke(
                        isbn = audiobookIsbn,
                        downloadState = DownloadState.Done
                    )
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        notificationHelper = DownloadNotificationHelper(
            applicationContext,
            DOWNLOAD_BOOK_NOTIFICATION_CHANNEL_ID
        )
        // The listener is added in onCreate and removed in onDestroy because the manager is
        // injected, not owned by the service, and would otherwise keep calling into a destroyed
        // service.
        downloadManagerImpl.addListener(downloadListener)
    }

    override fun onDestroy() {
        downloadManagerImpl.removeListener(downloadListener)
        super.onDestroy()
    }

    override fun getDownloadManager(): DownloadManager = downloadManagerImpl

    /**
     * The named WorkManager scheduler lets DownloadService restart downloads once their
     * requirements are met after the service has stopped.
     */
    override fun getScheduler(): Scheduler {
        return WorkManagerScheduler(
            applicationContext,
            "audiobook_download_work"
        )
    }

    /**
     * The notification ignores the download list and the unmet requirements; it always shows the
     * same title and is marked ongoing.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        return NotificationCompat.Builder(
            applicationContext,
            DOWNLOAD_BOOK_NOTIFICATION_CHANNEL_ID
        )
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(getString(R.string.notification_book_download_content_title))
            .setOngoing(true)
            .build()
    }
}
