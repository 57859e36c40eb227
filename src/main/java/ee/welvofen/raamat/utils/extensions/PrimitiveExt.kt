/*
 * Number helpers for rounding to decimal places and showing a count of seconds as hours and
 * minutes.
 */
package ee.welvofen.raamat.utils.extensions

import java.util.Locale

import kotlin.math.ceil

const val HH_MM_FORMAT = "%02dh %02dmin"

fun Double.roundTo(decimals: Int): Double {
    var multiplier = 1.0
    // Zero or negative decimals leave the multiplier at 1, which rounds to a whole number.
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

fun Int?.convertSecondsToHHMM(): String? {
    if (this == null) return null
    // Seconds round up to whole minutes, so 3599 seconds gives 60 minutes and prints "01h 00min".
    val totalMinutes = ceil((this / 60.0)).toInt()
    val hours: Int = totalMinutes / 60
    val minutes = totalMinutes % 60
    return String.format(Locale.getDefault(), HH_MM_FORMAT, hours, minutes)
}
