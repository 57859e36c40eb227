/*
 * Lists the user actions on the settings screen as one sealed set, so a handler can match every
 * case exhaustively; slider events carry the dragged Float and font selection carries an index.
 */
package ee.welvofen.raamat.ui.reader.settings

import org.readium.r2.navigator.preferences.Theme

sealed class ReaderSettingsEvent {
    data class ThemeClicked(val theme: Theme) : ReaderSettingsEvent()

    data class FontSelected(val selectedFontIndex: Int) : ReaderSettingsEvent()

    data class FontSizeSliderDragged(val value: Float) : ReaderSettingsEvent()

    data class BrightnessSliderDragged(val value: Float) : ReaderSettingsEvent()

    data object BrightnessDownClicked : ReaderSettingsEvent()

    data object BrightnessUpClicked : ReaderSettingsEvent()

    data class BrightnessCheckboxChecked(val isChecked: Boolean) : ReaderSettingsEvent()
}
