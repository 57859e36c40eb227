/*
 * A closed set of audio player events. Most carry no data; ChapterTransition carries the new media
 * item, and PlaybackPause records the isbn, chapter index and Long location at the pause.
 */
package ee.welvofen.raamat.ui.audioplayer

import androidx.media3.common.MediaItem

sealed interface AudioPlayerEvent {
    data object BookEnd : AudioPlayerEvent
    data class ChapterTransition(val mediaItem: MediaItem) : AudioPlayerEvent
    data object ContentsClick : AudioPlayerEvent
    data class MediaControllerConnected(val currentIsbn: String?, val isPlaying: Boolean) : AudioPlayerEvent
    data object BookCompletedClick : AudioPlayerEvent
    data class PlaybackPause(
        val isbn: String,
        val chapterIndex: Int,
        val location: Long
    ) : AudioPlayerEvent
}
