package ee.welvofen.raamat.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.google.android.material.slider.Slider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showSoftInput() {
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Emits the slider's value each time a touch on it ends.
 */
fun Slider.observeStopTrackingTouches(): Flow<Float> = callbackFlow {
    val listener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) = Unit

        override fun onStopTrackingTouch(slider: Slider) {
            trySend(slider.value)
        }
    }
    addOnSliderTouchListener(listener)
    awaitClose { removeOnSliderTouchListener(listener) }
}

/**
 * The tag of the child with view [id], or null when there is none.
 */
fun RadioGroup.getChildTagById(id: Int): Any? = findViewById<View>(id)?.tag

/**
 * Checks the radio button whose tag equals [tag].
 */
fun RadioGroup.setChildCheckedByTag(tag: Any?) {
    children.filterIsInstance<RadioButton>()
        .firstOrNull { it.tag == tag }
        ?.let { check(it.id) }
}
