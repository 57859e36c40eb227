/*
 * Handles Firebase Cloud Messaging callbacks: a token refresh runs the FCM token sync use case,
 * and a message with a notification payload becomes a system notification. Tapping that
 * notification opens the dashboard destination of the home navigation graph, with the message's
 * data pairs handed over as string arguments. The notification channel is created before each
 * post, so it exists before the first notification is shown.
 */
package ee.welvofen.raamat.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.usecase.user.SyncFcmTokenUseCase
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(com.google.firebase.messaging.FirebaseMessagingService::class)
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {
    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var syncFcmTokenUseCase: SyncFcmTokenUseCase

    override fun onNewToken(token: String) {
        syncFcmTokenUseCase()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Data-only messages carry no notification payload and show nothing here.
        remoteMessage.notification?.let {
            Timber.d("NotificationReceived: ${it.body}")
            sendNotification("${it.title}", "${it.body}", getArguments(remoteMessage.data))
        }
    }

    /**
     * Returns null for a null or empty map, so the deep link then gets no arguments; otherwise
     * each pair is copied as a string, e.g. {"isbn" to "123"} gives a bundle with isbn = "123".
     */
    private fun getArguments(data: Map<String, String>?): Bundle? {
        if (data.isNullOrEmpty())
            return null

        val bundle = bundleOf()

        data.forEach {
            bundle.putString(it.key, it.value)
        }

        return bundle
    }

    private fun sendNotification(msgTitle: String, messageBody: String, arguments: Bundle?) {
        // The pending intent rebuilds the back stack of the home graph down to the dashboard.
        val pendingIntent = NavDeepLinkBuilder(this)
            .setGraph(R.navigation.home)
            .setDestination(R.id.dashboardFragment)
            .setArguments(arguments)
            .createPendingIntent()

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(msgTitle)
            .setSmallIcon(R.drawable.media3_notification_small_icon)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no duplicate, so this can run for
            // every message.
            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // A fixed id, so a new notification replaces the previous one
        notificationManager.notify(0, builder.build())
    }

    companion object {
        const val TOPIC_NAME_BOOK = "book"
        const val TOPIC_NAME_NEW_BOOK = "new_book"
        /**
         * Shared by the builder and the channel so notifications are posted to the channel created
         * above.
         */
        const val CHANNEL_ID = "fcm_default_channel"
    }
}
