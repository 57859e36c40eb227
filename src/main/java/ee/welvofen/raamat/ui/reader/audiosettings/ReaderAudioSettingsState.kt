package ee.welvofen.raamat.ui.reader.audiosettings

/**
 * Speed starts at 1.0 and the voice list starts empty.
 */
data class ReaderAudioSettingsState(
    val speedValue: Float = 1.0f,
    val voices: List<VoiceItem> = emptyList(),
    val selectedVoiceId: String? = ""
)
