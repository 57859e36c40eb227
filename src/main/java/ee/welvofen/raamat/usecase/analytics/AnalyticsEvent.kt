/*
 * Defines three analytics event shapes: classes tied to a ViewModel or Fragment origin, and named
 * events with optional key-value params.
 */
package ee.welvofen.raamat.usecase.analytics

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import kotlin.Pair

sealed interface AnalyticsEvent {
    data class OnEvent(
        val eventClass: Class<Any>,
        val origin: Class<out ViewModel>,
    ) : AnalyticsEvent

    data class OnAction(
        val actionClass: Class<Any>,
        val origin: Class<out Fragment>,
    ) : AnalyticsEvent

    data class Event(
        val eventName: String,
        val params: List<Pair<String, Any>>? = null,
    ) : AnalyticsEvent
}
