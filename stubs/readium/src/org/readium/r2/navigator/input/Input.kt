// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.navigator.input): InputListener, TapEvent, DragEvent, KeyEvent —
// written from the app's calls only. Points are in the navigator view's coordinates.
package org.readium.r2.navigator.input

import android.graphics.PointF

interface InputListener {
    fun onTap(event: TapEvent): Boolean = false
    fun onDrag(event: DragEvent): Boolean = false
    fun onKey(event: KeyEvent): Boolean = false
}

data class TapEvent(val point: PointF)

data class DragEvent(val type: Type, val start: PointF, val offset: PointF) {
    enum class Type { Start, Move, End }
}

/** [keyCode] is an android.view.KeyEvent key code. */
data class KeyEvent(val type: Type, val keyCode: Int) {
    enum class Type { Down, Up }
}
