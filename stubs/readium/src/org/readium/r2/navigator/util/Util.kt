// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.navigator.util): BaseActionModeCallback,
// DirectionalNavigationAdapter — written from the app's calls only.
package org.readium.r2.navigator.util

import android.view.ActionMode
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_PAGE_DOWN
import android.view.KeyEvent.KEYCODE_PAGE_UP
import android.view.KeyEvent.KEYCODE_SPACE
import android.view.Menu
import android.view.MenuItem
import org.readium.r2.navigator.OverflowableNavigator
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.KeyEvent
import org.readium.r2.navigator.input.TapEvent
import org.readium.r2.navigator.preferences.ReadingProgression

/** Text selection callback that does nothing unless overridden. */
abstract class BaseActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode) {}
}

/** Turns taps on the left/right edges of the view (and arrow / page keys) into backward/forward moves. */
class DirectionalNavigationAdapter(
    private val navigator: OverflowableNavigator,
    private val handleTapsWhileScrolling: Boolean = false,
    private val minimumHorizontalEdgeSize: Double = 80.0,
    private val horizontalEdgeThresholdPercent: Double? = 0.3,
) : InputListener {

    /**
     * Only the left and right edges are tested here. Readium's adapter can also act on taps at the
     * top and bottom edges, which this stub never does.
     */
    override fun onTap(event: TapEvent): Boolean {
        val overflow = navigator.overflow.value
        if (overflow.scroll && !handleTapsWhileScrolling) return false
        val width = navigator.publicationView.width.toDouble()
        val edge = horizontalEdgeThresholdPercent?.let { maxOf(width * it, minimumHorizontalEdgeSize) } ?: minimumHorizontalEdgeSize
        val right = when {
            event.point.x >= width - edge -> true
            event.point.x <= edge -> false
            else -> return false
        }
        return if (right != (overflow.readingProgression == ReadingProgression.RTL)) navigator.goForward() else navigator.goBackward()
    }

    override fun onKey(event: KeyEvent): Boolean = event.type == KeyEvent.Type.Down && when (event.keyCode) {
        KEYCODE_DPAD_RIGHT, KEYCODE_PAGE_DOWN, KEYCODE_SPACE -> navigator.goForward()
        KEYCODE_DPAD_LEFT, KEYCODE_PAGE_UP -> navigator.goBackward()
        else -> false
    }
}
