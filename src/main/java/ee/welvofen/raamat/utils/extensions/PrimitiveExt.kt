package ee.welvofen.raamat.utils.extensions

import java.util.Locale

import kotlin.math.ceil

const val HH_MM_FORMAT = "%02dh %02dmin"

/**
 * Example: 3.14159.roundTo(2) gives 3.14.
 */
fun Double.roundTo(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

fun Int?.convertSecondsToHHMM(): String? {
    if (this == null) return null
    val hours: Int = (this) / 3600
    // Leftover seconds round up to whole minutes: 3661 gives "01h 02min".
    val minutes = ceil((this % 3600 / 60.0)).toInt()
    return String.format(Locale.getDefault(), HH_MM_FORMAT, hours, minutes)
}
