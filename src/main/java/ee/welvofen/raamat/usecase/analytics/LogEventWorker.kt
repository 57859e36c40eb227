/*
 * Background work that rebuilds one Event from WorkManager input data and sends it through
 * elisaService.logEvents. LogEventsUseCase writes the input under its companion keys. A missing
 * key or an unparsable timestamp ends the work as failed, while other exceptions ask WorkManager
 * to retry.
 */
package ee.welvofen.raamat.usecase.analytics

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEventRequestDto
import ee.welvofen.raamat.model.Event

import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

import timber.log.Timber

@HiltWorker
class LogEventWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val elisaService: ElisaService,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // The elvis return exits doWork directly, so a null input yields failure without
            // reaching success.
            getInput()?.also {
                Timber.i("logEvent $it")
                elisaService.logEvents(listOf(it.toEventRequestDto()))
            } ?: return Result.failure()

            Result.success()
        } catch (e: DateTimeParseException) {
            Timber.w(e)
            Result.failure()
        } catch (e: Exception) {
            Timber.w(e)
            Result.retry()
        }
    }

    /**
     * Returns null if any of the four keys is absent; the timestamps are strings from
     * ZonedDateTime.toString(), which parse reads back.
     */
    private fun getInput(): Event? {
        val eventType = inputData.getString(LogEventsUseCase.EVENT_TYPE_KEY) ?: return null
        val isbn = inputData.getString(LogEventsUseCase.ISBN_KEY) ?: return null
        val start = inputData.getString(LogEventsUseCase.EVENT_START_KEY) ?: return null
        val end = inputData.getString(LogEventsUseCase.EVENT_END_KEY) ?: return null

        return Event(
            type = Event.Type.valueOf(eventType),
            data = Event.Data(
                isbnOrId = isbn,
                start = ZonedDateTime.parse(start),
                end = ZonedDateTime.parse(end),
            )
        )
    }
}
