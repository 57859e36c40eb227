// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.navigator): Navigator, OverflowableNavigator, Decoration —
// written from the app's calls only.
package org.readium.r2.navigator

import android.view.View
import androidx.annotation.ColorInt
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.ReadingProgression
import org.readium.r2.shared.publication.Locator

interface Navigator {
    val currentLocator: StateFlow<Locator>
    fun go(locator: Locator, animated: Boolean = false): Boolean
}

/** A navigator whose content overflows its view: it moves forward and backward through it. */
interface OverflowableNavigator : Navigator {
    data class Overflow(val scroll: Boolean, val axis: Axis, val readingProgression: ReadingProgression)

    val overflow: StateFlow<Overflow>
    val publicationView: View
    fun goForward(animated: Boolean = false): Boolean
    fun goBackward(animated: Boolean = false): Boolean
}

data class Decoration(val id: String, val locator: Locator, val style: Style) {
    interface Style {
        data class Highlight(@ColorInt val tint: Int, val isActive: Boolean = false) : Style
    }
}
