/*
 * Turns an AnalyticsEvent into one Firebase Analytics logEvent call, with the event name and
 * parameter bundle chosen by the event's subtype. OnAction and OnEvent are logged under their own
 * runtime class name, with the wrapped class names and origin as parameters. Event supplies its
 * own name and a list of typed key-value pairs.
 */
package ee.welvofen.raamat.usecase.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import dagger.Reusable
import ee.welvofen.raamat.usecase.analytics.AnalyticsEvent
import javax.inject.Inject

/**
 * These bundle keys become the parameter names seen in analytics reports, so renaming them splits
 * reported data.
 */
private const val PARAM_EVENT_NAME = "EventName"

private const val PARAM_ACTION_NAME = "ActionName"

private const val PARAM_ORIGIN = "Origin"

@Reusable
class LogFirebaseEventUseCase @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) {

    operator fun invoke(event: AnalyticsEvent) {
        // The logged name is the subtype's simple name, so all OnAction events share one name and
        // only their parameters tell them apart.
        when (event) {
            is AnalyticsEvent.OnAction -> firebaseAnalytics.logEvent(
                event.javaClass.simpleName,
                ParametersBuilder().apply {
                    param(PARAM_ACTION_NAME, event.actionClass.simpleName)
                    param(PARAM_ORIGIN, event.origin.simpleName)
                }.bundle
            )
            is AnalyticsEvent.OnEvent -> firebaseAnalytics.logEvent(
                event.javaClass.simpleName,
                ParametersBuilder().apply {
                    param(PARAM_EVENT_NAME, event.eventClass.simpleName)
                    param(PARAM_ORIGIN, event.origin.simpleName)
                }.bundle
            )
            is AnalyticsEvent.Event -> firebaseAnalytics.logEvent(
                event.eventName,
                ParametersBuilder().apply {
                    // A null params list logs an empty bundle. Each value must be a String,
                    // Bundle, Long, Double or array of Bundles. Any other value, including an Int
                    // or null, throws IllegalStateException and nothing is logged.
                    event.params?.forEach { pair ->
                        when (val value = pair.second) {
                            is String -> param(pair.first, value)
                            is Bundle -> param(pair.first, value)
                            is Long -> param(pair.first, value)
                            is Double -> param(pair.first, value)
                            is Array<*> -> if (value.isArrayOf<Bundle>()) {
                                @Suppress("UNCHECKED_CAST")
                                param(pair.first, value as Array<Bundle>)
                            } else throw IllegalStateException("Unsupported parameter type")
                            else -> throw IllegalStateException("Unsupported parameter type")
                        }
                    }
                }.bundle
            )
        }
    }
}
