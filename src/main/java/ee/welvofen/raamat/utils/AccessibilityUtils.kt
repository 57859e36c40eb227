/*
 * Accessibility helpers that check whether the system accessibility manager is enabled for a
 * fragment's context, and that label a play/pause control for screen readers from the playback
 * state.
 */
package ee.welvofen.raamat.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import ee.welvofen.raamat.R

fun Fragment.isAccessibilityEnabled(): Boolean {
    val accessibilityManager = requireContext().getSystemService(AccessibilityManager::class.java)
    return accessibilityManager.isEnabled
}

fun View.changePlayPauseContentDescriptionBasedOnState(isPlaying: Boolean) {
    this.contentDescription =
        getPlayPauseContentDescriptionBasedOnState(isPlaying, context)
}

fun getPlayPauseContentDescriptionBasedOnState(isPlaying: Boolean, context: Context): String =
    if(isPlaying)
        context.getString(R.string.audio_pause_button)
    else
        context.getString(R.string.audio_play_button)
