/*
 * Helpers that resolve theme attributes and format instants and speeds using the device's locale
 * and clock settings.
 */
package ee.welvofen.raamat.utils.extensions

import android.content.Context
import android.text.format.DateFormat
import android.util.TypedValue

import androidx.annotation.AnyRes
import androidx.annotation.AttrRes

import ee.welvofen.raamat.R

import java.text.DecimalFormat
import java.time.Instant
import java.util.Date

@AnyRes
fun Context.resolveAttr(@AttrRes resId: Int): Int = TypedValue().run {
    // References are followed, and an attribute that does not resolve leaves the default 0.
    theme.resolveAttribute(resId, this, true); resourceId
}

fun Context.formatInstant(instant: Instant): CharSequence {
    val date = Date.from(instant)
    // The medium date and the device's 12- or 24-hour time, joined by a space.
    return DateFormat.getMediumDateFormat(this).format(date) + " " + DateFormat.getTimeFormat(this).format(date)
}

/**
 * Formats the given speed value with at most two decimals into the speed label
 */
fun Context.formatSpeed(value: Float): String =
    getString(R.string.reader_audio_settings_speed_value, DecimalFormat("#.##").format(value))
