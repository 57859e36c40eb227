/*
 * A constraint layout that draws its whole subtree in grey by rendering it through a layer whose
 * paint removes colour.
 */
package ee.welvofen.raamat.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that can draw itself and its children without colour.
 */
class GrayOutConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A saturation of 0 keeps brightness but removes all colour. The paint is built once and
     * reused each time the layout is greyed out.
     */
    private val grayOutPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    fun setGrayedOut(isGrayedOut: Boolean) {
        if (isGrayedOut) {
            // The hardware layer draws the view and its children offscreen and composites them
            // through the paint's filter. Clearing the layer type removes both the layer and the
            // grey.
            setLayerType(LAYER_TYPE_HARDWARE, grayOutPaint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }
    }
}
