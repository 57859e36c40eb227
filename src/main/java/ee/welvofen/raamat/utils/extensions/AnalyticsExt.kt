package ee.welvofen.raamat.utils.extensions

import androidx.lifecycle.ViewModel
import ee.welvofen.raamat.usecase.analytics.AnalyticsEvent

/**
 * The event records only the classes of the event and the view model, not the event's values.
 */
fun ViewModel.getOnEvent(event: Any): AnalyticsEvent =
    AnalyticsEvent.OnEvent(
        event.javaClass,
        this.javaClass,
    )

fun ViewModel.getEvent(event: AnalyticsEvent.Event): AnalyticsEvent.Event = event
