package ee.welvofen.raamat.ui.audioplayer.settings

/**
 * 1f lies on the slider's step grid.
 */
data class AudioPlayerSettingsState(
    val speedValue: Float = 1f
)
