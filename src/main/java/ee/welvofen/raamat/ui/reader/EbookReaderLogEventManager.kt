/*
 * Times e-book reading sessions and logs each one as an EBOOK_READING event with start and end
 * times. It follows two inputs: the reader screen's lifecycle and the text-to-speech service's
 * play and pause callbacks. A session starts when the screen resumes or speech begins. It is
 * logged and closed only when neither the screen nor speech is active. startTimeEvent marks an
 * open session and is null when there is none. isbn must be set before any event is logged.
 */
package ee.welvofen.raamat.ui.reader

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ee.welvofen.raamat.model.Event
import ee.welvofen.raamat.usecase.analytics.LogEventsUseCase
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EbookReaderLogEventManager @Inject constructor(
    private val logEventsUseCase: LogEventsUseCase
) : LifecycleEventObserver, ServiceReaderListener {

    private var isReaderScreenInForeground = false
    private var isTtsPlaying = false
    /**
     * While this is null, no event is logged, and a screen pause leaves the session open.
     */
    var isbn: String? = null
    private var startTimeEvent: ZonedDateTime? = null
    var endBookReach: Boolean = false
        set(value) {
            field = value
            if (value && startTimeEvent != null) {
                isbn?.let {
                    logEventsUseCase(
                        Event(
                            type = Event.Type.EBOOK_READING,
                            data = Event.Data(
                                isbnOrId = it,
                                start = startTimeEvent!!,
                                end = ZonedDateTime.now()
                            )
                        )
                    )
                    startTimeEvent = ZonedDateTime.now()
                }
            }
        }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // While speech plays, the session started by onServicePlay keeps running, so
                // resuming the screen does not reset its start time.
                if (!isTtsPlaying) {
                    startTimeEvent = ZonedDateTime.now()
                }
                isReaderScreenInForeground = true
            }
            Lifecycle.Event.ON_PAUSE -> {
                isReaderScreenInForeground = false
                // If speech is still playing, the session continues in the background and
                // onServicePause logs it later.
                if (!isTtsPlaying && startTimeEvent != null) {
                    isbn?.let {
                        logEventsUseCase(
                            Event(
                                type = Event.Type.EBOOK_READING,
                                data = Event.Data(
                                    isbnOrId = it,
                                    start = startTimeEvent!!,
                                    end = ZonedDateTime.now()
                                )
                            )
                        )
                        startTimeEvent = null
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onServicePause() {
        isTtsPlaying = false
        // This logs only when the screen is also in the background, because otherwise the ON_PAUSE
        // handler closes the session. Example: the screen resumes at 9:50, pauses at 10:00 while
        // speech plays, and speech pauses at 10:20. One event is logged for 9:50 to 10:20.
        if (!isReaderScreenInForeground && isbn != null && startTimeEvent != null) {
            logEventsUseCase(
                Event(
                    type = Event.Type.EBOOK_READING,
                    data = Event.Data(
                        isbnOrId = isbn!!,
                        start = startTimeEvent!!,
                        end = ZonedDateTime.now()
                    )
                )
            )
            startTimeEvent = null
        }
    }

    override fun onServicePlay() {
        isTtsPlaying = true
        // An already open session keeps its start time, so speech started while reading continues
        // the same session.
        if (startTimeEvent == null) {
            startTimeEvent = ZonedDateTime.now()
        }
    }
}
