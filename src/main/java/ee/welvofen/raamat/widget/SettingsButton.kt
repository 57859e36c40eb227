/*
 * Settings row showing an optional icon, a label, an optional value and a forward arrow, all read
 * from XML attributes at inflation; its properties read and write the bound child views directly,
 * and only value is public.
 */
package ee.welvofen.raamat.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.SettingsButtonBinding
import ee.welvofen.raamat.utils.extensions.resolveAttr

class SettingsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var icon: Drawable?
        get() = view.iconImage.drawable
        set(value) {
            // A null icon hides the image view, which then takes no space in the layout.
            view.iconImage.isVisible = value != null
            view.iconImage.setImageDrawable(value)
        }

    private var label: CharSequence?
        get() = view.labelText.text
        set(value) = view.labelText.setText(value)

    var value: CharSequence?
        get() = view.valueText.text
        set(value) {
            view.valueText.isVisible = value != null
            view.valueText.text = value
        }

    private var isForwardVisible: Boolean
        get() = view.forwardImage.isVisible
        set(value) {
            view.forwardImage.isVisible = value
        }

    private val view: SettingsButtonBinding

    init {
        setBackgroundResource(context.resolveAttr(R.attr.selectableItemBackground))
        // The binding must exist before the attribute block below, since every property setter
        // goes through it.
        view = SettingsButtonBinding.inflate(LayoutInflater.from(context), this)

        context.obtainStyledAttributes(attrs, R.styleable.SettingsButton, 0, 0).apply {
            icon = getDrawable(R.styleable.SettingsButton_icon)
            label = getText(R.styleable.SettingsButton_labelText)
            value = getText(R.styleable.SettingsButton_valueText)
            // The arrow is shown unless the attribute sets it to false; a missing text attribute
            // yields null, which hides the value text.
            isForwardVisible = getBoolean(R.styleable.SettingsButton_isForwardVisible, true)
            recycle()
        }
    }
}
