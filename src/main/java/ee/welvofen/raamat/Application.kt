/*
 * Prepares process-wide services when the app starts, before any component runs. WorkManager gets
 * a configuration built on the injected Hilt worker factory, so workers can receive dependencies.
 * It also turns off WebView debugging, enables analytics SDK debug logging in the test flavor and
 * creates the book download notification channel. If the process starts in the foreground, paused
 * media downloads are resumed. Loading the companion object also loads a native library.
 */
package ee.welvofen.raamat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.webkit.WebView
import androidx.hilt.work.HiltWorkerFactory
import androidx.media3.exoplayer.offline.DownloadService
import androidx.work.Configuration
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import dagger.hilt.android.HiltAndroidApp
import ee.welvofen.raamat.usecase.book.audiobook.DownloadAudiobooksService
import ee.welvofen.raamat.utils.utils.isInForeground
import ee.welvofen.raamat.utils.utils.isTstFlavor
import javax.inject.Inject

@HiltAndroidApp(android.app.Application::class)
class Application : Hilt_Application(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var notificationManager: NotificationManager

    /**
     * A new Configuration is built on each access; workerFactory exists only after injection in
     * super.onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Must run first, since it injects the fields the later setup steps use.
        super.onCreate()

        setupTimber()
        setupWebView()
        setupFacebookAnalytics()
        createNotificationChannels()

        if (isInForeground()) {
            // Passing true starts the download service in the foreground, which is why this only
            // happens while the app is in the foreground.
            DownloadService.sendResumeDownloads(this, DownloadAudiobooksService::class.java, true)
        }
    }

    private fun setupTimber() {}

    private fun setupFacebookAnalytics() {
        if (isTstFlavor()) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }

    private fun setupWebView() {
        WebView.setWebContentsDebuggingEnabled(false)
    }

    private fun createNotificationChannels() {
        // Channels exist only from API 26 on; earlier versions post without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                NOTIFICATION_CHANNEL_BOOK_DOWNLOAD,
                getString(R.string.notification_channel_book_download),
                NotificationManager.IMPORTANCE_DEFAULT
            ).let(notificationManager::createNotificationChannel)
        }
    }

    companion object {
        /**
         * Runs when the class is first initialized, before onCreate; a missing library throws
         * UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("text-to-speech-lib")
        }
    }
}
