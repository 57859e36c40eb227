@file:JvmName("FontKt")

package ee.welvofen.raamat.model.reader

import org.readium.r2.navigator.preferences.FontFamily

// Unknown font families fall back to the publication's original font.
fun FontFamily?.toFont(): Font = Font.values().toList()
    .firstOrNull { it.fontFamily == this }
    ?: Font.ORIGINAL
