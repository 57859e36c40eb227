/*
 * Toggles a Media3 player between playing and paused based on its current state.
 */
package ee.welvofen.raamat.utils.extensions

import androidx.media3.common.Player

fun Player.playOrPause() {
    if (isPlaying) pause()
    else play()
}
