/*
 * Lists every action the audio player screen can be told to carry out: navigation, playback
 * control, or showing an error. Because the interface is sealed, a when over these actions can be
 * exhaustive without an else branch.
 */
package ee.welvofen.raamat.ui.audioplayer

import androidx.media3.common.MediaItem

sealed interface AudioPlayerAction {
    /**
     * Tells the alert shown at the end of a book which of three cases applies; NavigateToAlert
     * carries it.
     */
    enum class EndBookAlertType {
        FREE_USER,
        AUDIO_BOOK,
        EBOOK_ONLY
    }

    data class NavigateToAlert(
        val type: EndBookAlertType,
        val isTrialAvailable: Boolean?,
    ): AudioPlayerAction

    data class NavigateToBookReview(
        val isbn: String
    ) : AudioPlayerAction
    data class NavigateToContents(
        val isbn: String,
    ) : AudioPlayerAction
    data object NavigateToOnboarding : AudioPlayerAction

    data object ResetPlayer : AudioPlayerAction
    data class StartPlaying(
        val mediaItems: List<MediaItem>,
        val index: Int,
        val position: Long,
    ) : AudioPlayerAction

    data object Play : AudioPlayerAction

    data class ShowError(val error: Exception) : AudioPlayerAction
}
