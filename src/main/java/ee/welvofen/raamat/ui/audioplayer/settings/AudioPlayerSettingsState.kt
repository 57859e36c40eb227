/*
 * Holds the slider's playback speed, starting at SPEED_DEFAULT until it is updated.
 */
package ee.welvofen.raamat.ui.audioplayer.settings

import ee.welvofen.raamat.SPEED_DEFAULT

data class AudioPlayerSettingsState(
    val speedValue: Float = SPEED_DEFAULT
)
