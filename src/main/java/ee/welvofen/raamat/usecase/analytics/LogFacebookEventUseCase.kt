/*
 * Forwards named analytics events to the Facebook AppEventsLogger, turning their optional params
 * into a Bundle, unless isLiveDebugBuild() returns true.
 */
package ee.welvofen.raamat.usecase.analytics

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger

import dagger.Reusable

import ee.welvofen.raamat.utils.utils.isLiveDebugBuild

import javax.inject.Inject

import kotlin.Pair

@Reusable
class LogFacebookEventUseCase @Inject constructor(
    private val facebookEventsLogger: AppEventsLogger
) {

    operator fun invoke(event: AnalyticsEvent.Event) {
        if (isLiveDebugBuild()) return // we do not log debug

        facebookEventsLogger.logEvent(
            event.eventName,
            event.params.getParams()
        )
    }

    /**
     * A null list gives a null Bundle. String and Int values are stored, any other type throws,
     * and a repeated key keeps its last value; e.g. [("count",3)] gives one int entry.
     */
    private fun List<Pair<String, Any>>?.getParams(): Bundle? {
        return if (this == null) null
        else Bundle().apply {
            this@getParams.forEach { item ->
                val (key, value) = item
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    else -> error("Unsupported type: ${value?.javaClass}")
                }
            }
        }
    }
}
