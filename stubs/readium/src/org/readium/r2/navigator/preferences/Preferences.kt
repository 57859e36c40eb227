// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.navigator.preferences): Axis, FontFamily, ReadingProgression,
// Theme — written from the app's calls only. FontFamily names are Android font family names where one exists.
package org.readium.r2.navigator.preferences

import kotlinx.serialization.Serializable

enum class Axis { HORIZONTAL, VERTICAL }

enum class ReadingProgression { LTR, RTL }

enum class Theme { LIGHT, DARK, SEPIA }

@Serializable
data class FontFamily(val name: String) {
    companion object {
        val SERIF = FontFamily("serif")
        val SANS_SERIF = FontFamily("sans-serif")
        val CURSIVE = FontFamily("cursive")
        val FANTASY = FontFamily("fantasy")
        val MONOSPACE = FontFamily("monospace")
        val IA_WRITER_DUOSPACE = FontFamily("iA Writer Duospace")
        val OPEN_DYSLEXIC = FontFamily("OpenDyslexic")
    }
}
