/*
 * Holds the settings screen's current values; theme stays null until one is chosen, and default
 * brightness starts checked.
 */
package ee.welvofen.raamat.ui.reader.settings

import ee.welvofen.raamat.model.reader.Font

import org.readium.r2.navigator.preferences.Theme

data class ReaderSettingsState(
    val font: Font = Font.ORIGINAL,
    val fontSize: Float = 0.5f,
    val theme: Theme? = null,
    val brightness: Float = 0f,
    val isDefaultBrightnessChecked: Boolean = true,
)
