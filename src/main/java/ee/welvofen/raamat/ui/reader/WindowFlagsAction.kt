/*
 * Turns lifecycle events into window-flag requests sent through the model's action channel:
 * ON_START asks to add FLAG_KEEP_SCREEN_ON and ON_STOP asks to clear it, so the screen stays on
 * only between start and stop, while any other event sends nothing.
 */
package ee.welvofen.raamat.ui.reader

import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.lifecycle.Lifecycle

// Keeps the screen on while the reader is started.
internal class WindowFlagsAction(
    private val event: Lifecycle.Event,
    private val model: ReaderViewModel,
) {

    suspend fun run() {
        when (event) {
            Lifecycle.Event.ON_START -> model._action.send(ReaderAction.AddWindowFlags(
                FLAG_KEEP_SCREEN_ON,
            ))
            Lifecycle.Event.ON_STOP -> model._action.send(ReaderAction.ClearWindowFlags(
                FLAG_KEEP_SCREEN_ON,
            ))
            else -> {}
        }
    }
}
