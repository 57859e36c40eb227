/*
 * Immutable snapshot of the audio settings screen: the current speed, the voices on offer and the
 * id of the chosen voice.
 */
package ee.welvofen.raamat.ui.reader.audiosettings

import ee.welvofen.raamat.SPEED_DEFAULT

data class ReaderAudioSettingsState(
    val speedValue: Float = SPEED_DEFAULT,
    val voices: List<VoiceItem> = emptyList(),
    val selectedVoiceId: String? = ""
)
