/*
 * User actions on the reader audio settings screen: stepping or dragging the playback speed, and
 * picking a voice by its id.
 */
package ee.welvofen.raamat.ui.reader.audiosettings

sealed interface ReaderAudioSettingsEvent {
    data object SpeedDownClick : ReaderAudioSettingsEvent
    data object SpeedUpClick : ReaderAudioSettingsEvent
    data class SpeedSliderDrag(val value: Float) : ReaderAudioSettingsEvent
    data class VoiceIdCheck(val voiceId: String) : ReaderAudioSettingsEvent
}
