/*
 * Asks running audiobook or TTS playback services to stop by sending each one a stop intent, which
 * can be limited to one ISBN, and lets callers wait until they have actually stopped. invoke sends
 * an intent only to services that IsServiceRunningUseCase reports as running. awaitStop polls that
 * same check, so calling invoke and then awaitStop gives a stop-then-wait sequence.
 */
package ee.welvofen.raamat.usecase.reader

import android.content.Context
import android.content.Intent
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.service.AudiobookPlaybackService
import ee.welvofen.raamat.service.UniversalMediaService
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

@Reusable
class StopMediaServiceUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val isServiceRunningUseCase: IsServiceRunningUseCase,
) {
    operator fun invoke(serviceSet: Set<Service> = Service.entries.toSet(), isbn: String? = null) {
        serviceSet.forEach { service ->
            val serviceClass = service.serviceClass

            // Stopped services are skipped so that startService does not launch a service just to
            // deliver the stop action.
            if (isServiceRunningUseCase(serviceClass)) {
                Intent(context, serviceClass).apply {
                    action = ACTION_STOP
                    isbn?.let { putExtra(EXTRA_ISBN, it) }
                }.let {
                    context.startService(it)
                }
            }
        }
    }

    /**
     * Suspends until none of [serviceSet] runs any more, or [STOP_TIMEOUT_MS] has passed.
     */
    suspend fun awaitStop(serviceSet: Set<Service> = Service.entries.toSet()) {
        // Polls every 100 ms for at most 3000 ms, which is about 30 checks; when the timeout
        // passes it returns quietly without throwing.
        withTimeoutOrNull(STOP_TIMEOUT_MS) {
            while (serviceSet.any { isServiceRunningUseCase(it.serviceClass) }) delay(STOP_POLL_MS)
        }
    }

    private val Service.serviceClass
        get() = when (this) {
            Service.Audiobook -> AudiobookPlaybackService::class.java
            Service.Tts -> UniversalMediaService::class.java
        }

    enum class Service {
        Audiobook,
        Tts,
    }

    companion object {
        const val ACTION_STOP = "action_stop"
        const val EXTRA_ISBN = "extra_isbn"
        private const val STOP_POLL_MS = 100L
        private const val STOP_TIMEOUT_MS = 3000L
    }
}
