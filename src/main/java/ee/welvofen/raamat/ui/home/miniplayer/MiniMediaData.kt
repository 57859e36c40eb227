/*
 * Plain value for one mini-player row; nullable duration skips progress.
 */
package ee.welvofen.raamat.ui.home.miniplayer

data class MiniMediaData(
    val isbn: String?,
    val title: String,
    val author: String,
    val image: String?,
    val isPlaying: Boolean,
    val duration: Long?,
    val playerPosition: Long
)
