package ee.welvofen.raamat.service

import android.content.Intent
import android.os.IBinder
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.navigator.media.common.MediaNavigator
import org.readium.navigator.media.tts.TtsNavigator

/**
 * Hosts the reader's text-to-speech navigator in a MediaSession, so speech goes on in the
 * background with the system media controls. MediaServiceFacade starts and binds it.
 */
class UniversalMediaService : MediaSessionService() {

    class Session(
        val isbn: String,
        val navigator: MediaNavigator<*, *>,
        val mediaSession: MediaSession,
    )

    inner class Binder : android.os.Binder() {
        val session: StateFlow<Session?> get() = this@UniversalMediaService.session

        fun openSession(isbn: String, navigator: TtsNavigator<*, *, *, *>) =
            this@UniversalMediaService.openSession(isbn, navigator)

        fun closeSession() = this@UniversalMediaService.closeSession()
    }

    private val session = MutableStateFlow<Session?>(null)

    override fun onBind(intent: Intent?): IBinder? =
        // Media controllers get the session binder; MediaServiceFacade gets the local one.
        if (intent?.action == SERVICE_INTERFACE) super.onBind(intent) else Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == StopMediaServiceUseCase.ACTION_STOP) {
            // A stop with an ISBN ends only that book's session; without one it always ends.
            val isbn = intent.getStringExtra(StopMediaServiceUseCase.EXTRA_ISBN)
            if (isbn == null || isbn == session.value?.isbn) {
                closeSession()
                stopSelf()
            }
            return START_NOT_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        session.value?.mediaSession

    override fun onDestroy() {
        closeSession()
        super.onDestroy()
    }

    private fun openSession(isbn: String, navigator: TtsNavigator<*, *, *, *>) {
        // One session at a time: the previous one is closed first.
        closeSession()
        val mediaSession = MediaSession.Builder(this, navigator.asMedia3Player())
            .setId(isbn)
            .build()
        addSession(mediaSession)
        session.value = Session(isbn, navigator, mediaSession)
    }

    private fun closeSession() {
        val current = session.value ?: return
        session.value = null
        removeSession(current.mediaSession)
        current.mediaSession.release()
        current.navigator.close()
    }
}
