/*
 * Full-size overlay showing the progress_layout content over the theme's scrim background, raised
 * by grid_2x elevation; being clickable and focusable, it takes touches and focus so views beneath
 * it don't react while it is shown.
 */
package ee.welvofen.raamat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ee.welvofen.raamat.R
import ee.welvofen.raamat.utils.extensions.resolveAttr

class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
        elevation = resources.getDimension(R.dimen.grid_2x)
        setBackgroundResource(context.resolveAttr(R.attr.scrimBackground))
        inflate(context, R.layout.progress_layout, this)
    }
}
