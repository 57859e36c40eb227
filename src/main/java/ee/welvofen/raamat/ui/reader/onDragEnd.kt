/*
 * Shows the end message when a drag ends at a negative x offset while the book is at its end.
 */
package ee.welvofen.raamat.ui.reader

import android.graphics.PointF

internal fun ReaderViewModel.onDragEnd(offset: PointF) {
    val isOverTheLine = offset.x < 0

    if (isOverTheLine && isBookEnd()) {
        showEndMessage()
    }
}
