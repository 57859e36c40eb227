/*
 * Represents a download as idle, in progress with a float value, or done.
 */
package ee.welvofen.raamat.model

sealed interface DownloadState {
    data object Idle: DownloadState
    data class Progress(val value: Float = 0f): DownloadState
    data object Done: DownloadState
}
