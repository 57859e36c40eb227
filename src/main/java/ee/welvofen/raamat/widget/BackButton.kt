/*
 * Wraps a mini, flat, white-tinted floating action button showing the back icon inside a frame, so
 * the widget can sit in layouts like any view while the inner button handles the clicks.
 */
package ee.welvofen.raamat.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ee.welvofen.raamat.R

class BackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val floatingActionButton = FloatingActionButton(context).apply {
        setSize(FloatingActionButton.SIZE_MINI)
        elevation = 0f
        compatElevation = 0f
        backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.white))
        setImageResource(R.drawable.ic_back)
        contentDescription = context.getString(R.string.back_button)
    }

    /**
     * Click listeners go to the inner button, not the frame, so taps on the button reach the
     * callback and the frame never gets a listener through this method.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        floatingActionButton.setOnClickListener(l)
    }

    init {
        addView(
            floatingActionButton,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
}
