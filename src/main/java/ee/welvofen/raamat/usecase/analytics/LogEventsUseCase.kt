/*
 * Queues one background work request per analytics Event, packing its fields into WorkManager Data
 * for LogEventWorker to rebuild and send later.
 */
package ee.welvofen.raamat.usecase.analytics

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import dagger.Reusable

import ee.welvofen.raamat.model.Event

import javax.inject.Inject

@Reusable
class LogEventsUseCase @Inject constructor(
    private val workManager: WorkManager
) {

    operator fun invoke(event: Event) {
        val input = Data.Builder()
            .putString(ISBN_KEY, event.data.isbnOrId)
            .putString(EVENT_TYPE_KEY, event.type.name)
            .putString(EVENT_START_KEY, event.data.start.toString())
            .putString(EVENT_END_KEY, event.data.end.toString())
            .build()

        // Each call enqueues a separate, non-unique request; the CONNECTED constraint holds it
        // until a network is available, and the tag lets callers find or cancel all such work
        // together.
        workManager.enqueue(
            OneTimeWorkRequestBuilder<LogEventWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(EVENTS_WORK_TAG)
                .setInputData(input)
                .build()
        )
    }

    /**
     * LogEventWorker reads these keys back, so both sides must keep the same names.
     */
    companion object {
        const val EVENT_TYPE_KEY = "EVENT_TYPE_KEY"
        const val EVENT_START_KEY = "EVENT_START_KEY"
        const val EVENT_END_KEY = "EVENT_END_KEY"
        const val ISBN_KEY = "ISBN_KEY"
        const val EVENTS_WORK_TAG = "EVENTS_TAG"
    }
}
