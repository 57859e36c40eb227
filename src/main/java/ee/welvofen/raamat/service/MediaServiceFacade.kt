/*
 * Turns the service binding into flows: the connection stores the binder, session follows the
 * binder's own session flow, and a collector passes each new navigator position to a replaceable
 * callback. Only openSession binds, so session stays null until it has run; closeSession unbinds
 * and stops the service.
 */
package ee.welvofen.raamat.service

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.readium.navigator.media.tts.TtsNavigator
import org.readium.r2.shared.publication.Locator

/**
 * Starts and binds UniversalMediaService and exposes its current session (null when none is open).
 */
class MediaServiceFacade(private val application: Application) {

    /**
     * Never cancelled here, so both collectors last as long as this object.
     */
    private val coroutineScope = MainScope()

    private val binder = MutableStateFlow<UniversalMediaService.Binder?>(null)

    /**
     * A no-op until setOnPageChange; each emission reads the var anew, so a later call applies to
     * the next position.
     */
    private var onPageChange: suspend (Locator) -> Unit = {}

    val session: StateFlow<UniversalMediaService.Session?> = binder
        .flatMapLatest { it?.session ?: flowOf(null) }
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // openSession binds with an intent that has no action, so the service's onBind returns
            // its local Binder and this cast holds.
            binder.value = service as UniversalMediaService.Binder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            binder.value = null
        }
    }

    init {
        // Every new position of the open session is reported to the page change callback.
        session
            .flatMapLatest { it?.navigator?.currentLocator ?: emptyFlow() }
            .distinctUntilChanged()
            .onEach { onPageChange(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Started as well as bound, so the speech outlives the reader screen. Suspends until the
     * service is connected.
     */
    suspend fun openSession(isbn: String, navigator: TtsNavigator<*, *, *, *>) {
        val intent = Intent(application, UniversalMediaService::class.java)
        application.startService(intent)
        application.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        // Suspends until onServiceConnected sets the binder, and indefinitely if it never
        // connects.
        binder.filterNotNull().first().openSession(isbn, navigator)
    }

    fun closeSession() {
        val current = binder.value ?: return
        current.closeSession()
        // Cleared by hand because unbindService does not trigger onServiceDisconnected.
        binder.value = null
        application.unbindService(connection)
        // The service was also started, so unbinding alone would leave it running.
        application.stopService(Intent(application, UniversalMediaService::class.java))
    }

    fun setOnPageChange(onPageChange: suspend (Locator) -> Unit) {
        this.onPageChange = onPageChange
    }
}
