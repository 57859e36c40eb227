// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.navigator.epub): EpubNavigatorFactory, EpubNavigatorFragment,
// EpubPreferences, EpubPreferencesSerializer — written from the app's calls only. A plain renderer: the current resource's
// text in a TextView inside a ScrollView; forward/backward scroll a screen, then move through the reading order.
package org.readium.r2.navigator.epub

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.hypot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.OverflowableNavigator
import org.readium.r2.navigator.input.DragEvent
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.KeyEvent
import org.readium.r2.navigator.input.TapEvent
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.navigator.preferences.ReadingProgression
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.indexOfFirstWithHref
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.path

/** [fontSize] is a factor of the default text size (1.0 = 100 %). */
@Serializable
data class EpubPreferences(val fontFamily: FontFamily? = null, val fontSize: Double? = null, val theme: Theme? = null)

class EpubPreferencesSerializer {
    private val json = Json { ignoreUnknownKeys = true }
    fun serialize(preferences: EpubPreferences): String = json.encodeToString(EpubPreferences.serializer(), preferences)
    fun deserialize(preferences: String): EpubPreferences = json.decodeFromString(EpubPreferences.serializer(), preferences)
}

class EpubNavigatorFactory(private val publication: Publication) {
    fun createFragmentFactory(
        initialLocator: Locator?,
        initialPreferences: EpubPreferences = EpubPreferences(),
        listener: EpubNavigatorFragment.Listener? = null,
        paginationListener: EpubNavigatorFragment.PaginationListener? = null,
        configuration: EpubNavigatorFragment.Configuration = EpubNavigatorFragment.Configuration(),
    ): FragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == EpubNavigatorFragment::class.java.name) {
                EpubNavigatorFragment(publication, initialLocator, initialPreferences, listener, paginationListener, configuration)
            } else super.instantiate(classLoader, className)
    }
}

class EpubNavigatorFragment internal constructor(
    private val publication: Publication,
    initialLocator: Locator?,
    private var preferences: EpubPreferences,
    private val listener: Listener?,
    private val paginationListener: PaginationListener?,
    private val configuration: Configuration,
) : Fragment(), OverflowableNavigator {

    interface Listener {
        /**
         * This stub never calls onExternalLinkActivated, since it shows plain text without links.
         * Readium calls it when the user activates an external link.
         */
        fun onExternalLinkActivated(url: AbsoluteUrl) {}
    }

    interface PaginationListener {
        fun onPageChanged(pageIndex: Int, totalPages: Int, locator: Locator) {}
        fun onPageLoaded() {}
    }

    data class Configuration(val actionModeCallback: ActionMode.Callback? = null)

    private val _currentLocator = MutableStateFlow(initialLocator ?: publication.locate(0, 0))
    override val currentLocator: StateFlow<Locator> = _currentLocator.asStateFlow()
    /**
     * This is fixed at paginated, horizontal, left-to-right and is never updated, even though the
     * pane scrolls vertically. Readium's navigator derives it from the applied preferences.
     */
    override val overflow: StateFlow<OverflowableNavigator.Overflow> =
        MutableStateFlow(OverflowableNavigator.Overflow(false, Axis.HORIZONTAL, ReadingProgression.LTR))
    override val publicationView: View get() = requireView()

    private val inputListeners = mutableListOf<InputListener>()
    private val decorations = LinkedHashMap<String, List<Decoration>>()
    private var index = -1
    private var offset = 0
    private var pane: Pane? = null
    private var textView: TextView? = null

    fun addInputListener(listener: InputListener) { inputListeners.add(listener) }
    fun removeInputListener(listener: InputListener) { inputListeners.remove(listener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext()).apply {
            setPadding(48, 48, 48, 48)
            setTextIsSelectable(true)
            configuration.actionModeCallback?.let { customSelectionActionModeCallback = it }
        }
        textView = text
        return Pane(requireContext()).also { pane = it; it.addView(text); applyPreferences(); index = -1; go(_currentLocator.value) }
    }

    override fun onDestroyView() {
        pane = null
        textView = null
        super.onDestroyView()
    }

    /**
     * The animated flag is ignored here and in goForward and goBackward. Readium's navigator can
     * animate the move.
     */
    override fun go(locator: Locator, animated: Boolean): Boolean {
        val i = publication.readingOrder.indexOfFirstWithHref(locator.href) ?: return false
        show(i, publication.offsetOf(i, locator))
        return true
    }

    override fun goForward(animated: Boolean): Boolean {
        val p = pane
        return when {
            p != null && p.canScrollVertically(1) -> { p.scrollBy(0, p.height); true }
            index + 1 < publication.readingOrder.size -> { show(index + 1, 0); true }
            else -> false
        }
    }

    override fun goBackward(animated: Boolean): Boolean {
        val p = pane
        return when {
            p != null && p.canScrollVertically(-1) -> { p.scrollBy(0, -p.height); true }
            index > 0 -> { show(index - 1, Int.MAX_VALUE); true }
            else -> false
        }
    }

    fun submitPreferences(preferences: EpubPreferences) {
        this.preferences = preferences
        applyPreferences()
    }

    suspend fun applyDecorations(decorations: List<Decoration>, group: String) {
        this.decorations[group] = decorations
        render()
    }

    suspend fun firstVisibleElementLocator(): Locator? = if (index < 0) null else publication.locate(index, firstVisibleOffset())

    /** Shows resource [i] from text offset [at]. */
    private fun show(i: Int, at: Int) {
        offset = at.coerceIn(0, publication.doc(i).text.length)
        if (i != index) {
            index = i
            render()
            paginationListener?.onPageLoaded()
        }
        update()
        textView?.let { t -> t.doOnLayout { t.layout?.let { pane?.scrollTo(0, it.getLineTop(it.getLineForOffset(offset)) + t.totalPaddingTop) }; update() } }
    }

    /** Sets the text of the current resource with its highlight decorations. */
    private fun render() {
        val text = textView ?: return
        if (index < 0) return
        val doc = publication.doc(index)
        val href = publication.readingOrder[index].href.path
        val spans = SpannableString(doc.text)
        decorations.values.flatten().filter { it.locator.href.path == href }.forEach { d ->
            val h = d.locator.text.highlight?.takeIf { it.isNotEmpty() } ?: return@forEach
            val tint = (d.style as? Decoration.Style.Highlight)?.tint ?: return@forEach
            // Readium places a decoration at its locator. This stub instead searches for the
            // highlight text from just before the locator's offset and falls back to the first
            // occurrence in the resource. Only Highlight tints are drawn, and isActive is ignored.
            val start = doc.text.indexOf(h, maxOf(0, publication.offsetOf(index, d.locator) - h.length)).takeIf { it >= 0 } ?: doc.text.indexOf(h)
            if (start >= 0) spans.setSpan(BackgroundColorSpan(tint), start, start + h.length, 0)
        }
        text.text = spans
    }

    private fun firstVisibleOffset(): Int {
        val t = textView ?: return offset
        val p = pane ?: return offset
        val layout = t.layout
        if (layout == null || t.isLayoutRequested || p.height == 0) return offset
        return layout.getLineStart(layout.getLineForVertical(maxOf(0, p.scrollY - t.totalPaddingTop)))
    }

    /** Publishes the current locator and page. */
    private fun update() {
        if (index < 0) return
        offset = firstVisibleOffset()
        val locator = publication.locate(index, offset)
        _currentLocator.value = locator
        val p = pane
        val h = p?.height ?: 0
        // Pages here are pane-height slices of the text view, whereas Readium counts the columns
        // of its laid-out resource. For example, 5000 px of text in a 1200 px pane gives 5 pages:
        // scrollY 2400 gives page 2, and the bottom gives page 4.
        val total = if (h > 0) maxOf(1, ceil((textView?.height ?: 0) / h.toDouble()).toInt()) else 1
        val page = if (p == null || h == 0) 0 else if (!p.canScrollVertically(1)) total - 1 else minOf(total - 1, p.scrollY / h)
        paginationListener?.onPageChanged(page, total, locator)
    }

    private fun applyPreferences() {
        val text = textView ?: return
        val (fg, bg) = when (preferences.theme) {
            Theme.DARK -> Color.WHITE to Color.BLACK
            Theme.SEPIA -> 0xFF5B4636.toInt() to 0xFFFAF4E8.toInt()
            else -> Color.BLACK to Color.WHITE
        }
        text.setTextColor(fg)
        pane?.setBackgroundColor(bg)
        text.textSize = (18 * (preferences.fontSize ?: 1.0)).toFloat()
        text.typeface = preferences.fontFamily?.let { Typeface.create(it.name, Typeface.NORMAL) } ?: Typeface.DEFAULT
    }

    private fun dispatch(event: (InputListener) -> Boolean) = inputListeners.toList().any(event)

    /** The scrolling view: reports taps, drags and keys to the input listeners; an unhandled horizontal swipe turns the page. */
    private inner class Pane(context: Context) : ScrollView(context) {
        private val slop = ViewConfiguration.get(context).scaledTouchSlop
        private var down: PointF? = null
        private var dragging = false

        override fun dispatchTouchEvent(e: MotionEvent): Boolean {
            val start = down
            val offset = start?.let { PointF(e.x - it.x, e.y - it.y) }
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> { down = PointF(e.x, e.y); dragging = false }
                MotionEvent.ACTION_MOVE -> if (start != null && offset != null) {
                    if (dragging) dispatch { it.onDrag(DragEvent(DragEvent.Type.Move, start, offset)) }
                    else if (hypot(offset.x, offset.y) > slop) { dragging = true; dispatch { it.onDrag(DragEvent(DragEvent.Type.Start, start, offset)) } }
                }
                MotionEvent.ACTION_UP -> if (start != null && offset != null) {
                    down = null
                    if (dragging) {
                        if (!dispatch { it.onDrag(DragEvent(DragEvent.Type.End, start, offset)) } && abs(offset.x) > 2 * abs(offset.y) && abs(offset.x) > 4 * slop) {
                            if (offset.x < 0) goForward() else goBackward()
                        }
                    } else if (e.eventTime - e.downTime < ViewConfiguration.getLongPressTimeout()) {
                        dispatch { it.onTap(TapEvent(PointF(e.x, e.y))) }
                    }
                }
            }
            return super.dispatchTouchEvent(e)
        }

        override fun dispatchKeyEvent(e: android.view.KeyEvent): Boolean =
            dispatch { it.onKey(KeyEvent(if (e.action == android.view.KeyEvent.ACTION_DOWN) KeyEvent.Type.Down else KeyEvent.Type.Up, e.keyCode)) } ||
                super.dispatchKeyEvent(e)

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            update()
        }
    }
}
