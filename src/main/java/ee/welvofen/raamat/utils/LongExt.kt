package ee.welvofen.raamat.utils

import android.content.Context
import ee.welvofen.raamat.R
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Example: 3723000 ms gives "1:02:03", or "-1:02:03" with isNegative. Hours are not padded and do
 * not wrap at 24.
 */
fun Long.formatDuration(isNegative: Boolean = false): String {
    val duration = toDuration(DurationUnit.MILLISECONDS)
    return duration.toComponents { h, m, s, _ ->
        val timeStamp = String.format(
            Locale.getDefault(),
            getDurationTemplate(isNegative),
            h,
            m,
            s
        )

        timeStamp
    }
}

// formatDuration, but for using when need a content description or a label for TalkBack. Includes duration values
// and a label for them apart from string template with numbers.
fun Long.formatDurationToContentDescription(isNegative: Boolean = false, context: Context): String {
    val duration = toDuration(DurationUnit.MILLISECONDS)
    return duration.toComponents { h, m, s, _ ->
        val secondsTemplate = context.resources.getQuantityString(R.plurals.seconds, s)
        val minutesTemplate = context.resources.getQuantityString(R.plurals.minutes, m)
        // Hours come as Long from toComponents, and getQuantityString takes an Int.
        val hoursTemplate = context.resources.getQuantityString(R.plurals.hours, h.toInt())

        val timeStamp = String.format(
            Locale.getDefault(),
            getDurationTemplate(isNegative, secondsTemplate, minutesTemplate, hoursTemplate),
            h,
            m,
            s
        )

        println("Duration: $timeStamp")

        val descriptionTimeStamp = String.format(
            Locale.getDefault(),
            getDurationTemplate(isNegative, secondsTemplate, minutesTemplate, hoursTemplate),
            h,
            m,
            s
        )

        descriptionTimeStamp
    }
}

/**
 * Used mainly because time durations can have a negative value
 *
 * @param secondsDescriptionText is used for label for seconds in content description. set to null
 * by default because it's not needed in regular label.
 */
private fun getDurationTemplate(
    isNegative: Boolean,
    secondsDescriptionText: String? = null,
    minutesDescriptionText: String? = null,
    hoursDescriptionText: String? = null
): String {
    // With no labels, the parts are joined by colons. With labels, each number is followed by its
    // word, e.g. "1 hour 2 minutes 3 seconds".
    val hours = "%d${if (hoursDescriptionText != null) " $hoursDescriptionText " else ":"}"
    val minutes = "%02d${if (minutesDescriptionText != null) " $minutesDescriptionText " else ":"}"
    val seconds = "%02d${if (secondsDescriptionText != null) " $secondsDescriptionText" else ""}"

    val template = "$hours$minutes$seconds"

    // The sign comes only from isNegative. The sign of the value itself is not checked here.
    return if (isNegative) {
        "-$template"
    } else {
        template
    }
}
