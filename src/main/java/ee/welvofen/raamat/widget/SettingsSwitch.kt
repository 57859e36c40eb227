/*
 * Settings row wrapping a single switch whose label and initial checked state come from XML
 * attributes; it reports user toggles to one Kotlin callback.
 */
package ee.welvofen.raamat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.SettingsSwitchBinding

class SettingsSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated lazily on first access, which happens in init when the label is set.
     */
    private val view by lazy { SettingsSwitchBinding.inflate(LayoutInflater.from(context), this) }

    private var listener: ((checked: Boolean) -> Unit)? = null

    private var label: CharSequence?
        get() = view.switchView.text
        set(value) { view.switchView.text = value }

    var isChecked: Boolean
        get() = view.switchView.isChecked
        set(value) {
            // Detaching the listener first means a programmatic change is not reported; the
            // reattached lambda reads listener at call time, so it still reaches a callback set
            // later.
            view.switchView.setOnCheckedChangeListener(null)
            view.switchView.isChecked = value
            view.switchView.setOnCheckedChangeListener { _, isChecked -> listener?.invoke(isChecked) }
        }

    fun setOnCheckedChangeListener(listener: (checked: Boolean) -> Unit) {
        this.listener = listener
        view.switchView.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SettingsSwitch, 0, 0).apply {
            label = getText(R.styleable.SettingsSwitch_labelText)
            isChecked = getBoolean(R.styleable.SettingsSwitch_isChecked, false)
            recycle()
        }
        // The switch doesn't save its own checked state, so after recreation it shows what the
        // owner sets through isChecked.
        view.switchView.isSaveEnabled = false
    }
}
