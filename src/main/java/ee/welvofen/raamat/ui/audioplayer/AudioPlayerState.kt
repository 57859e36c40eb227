/*
 * Holds the audio player screen state; defaults are an empty title, no picture and an enabled
 * contents button.
 */
package ee.welvofen.raamat.ui.audioplayer

data class AudioPlayerState(
    val title: String = "",
    val pictureUrl: String? = null,
    val isContentButtonEnable: Boolean = true
)
