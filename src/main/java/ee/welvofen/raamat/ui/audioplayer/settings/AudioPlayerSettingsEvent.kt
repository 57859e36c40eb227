/*
 * User actions from the speed dialog, sent to the view model to change playback speed.
 */
package ee.welvofen.raamat.ui.audioplayer.settings

sealed interface AudioPlayerSettingsEvent {
    data object SpeedDownClicked : AudioPlayerSettingsEvent

    data object SpeedUpClicked : AudioPlayerSettingsEvent

    data class SpeedSliderDragged(val value: Float) : AudioPlayerSettingsEvent
}
