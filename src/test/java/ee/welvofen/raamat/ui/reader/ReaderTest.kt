package ee.welvofen.raamat.ui.reader

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import ee.welvofen.raamat.AppHost
import ee.welvofen.raamat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 30, 31, 34: the reader (Readium stand-in) and reading aloud, on "Öine linn" (chapters "Kohver", "Jälg"). */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val activity get() = AppHost.controller.get()
    private val fragments get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments
    private val reader get() = fragments.filterIsInstance<ReaderFragment>().single()
    private val page get() = ((reader.navigator!!.requireView() as ViewGroup).getChildAt(0) as TextView).text

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the clickable view that shows [text]. */
    private fun click(text: String, root: View = activity.window.decorView) {
        var view = find(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "No $text on " + AppHost.texts(root) }.performClick()
        AppHost.idle(2000)
    }

    private fun click(id: Int, root: View = activity.window.decorView) {
        root.findViewById<View>(id).performClick()
        AppHost.idle(2000)
    }

    /** The first of my open books on the dashboard ("Öine linn"): a tap downloads it, the next one opens it. */
    private fun openMyBook() {
        activity.findViewById<ViewGroup>(R.id.booksContainer).getChildAt(0).performClick()
        AppHost.idle(3000)
    }

    /** Signs in as kati and opens the book from the dashboard: downloaded first, then read. */
    private fun open(): ReaderFragment {
        AppHost.start()
        AppHost.signIn("kati")
        AppHost.runWork()
        openMyBook()
        AppHost.runWork()
        if (fragments.none { it is ReaderFragment }) openMyBook()
        return reader
    }

    /** A tap on the right (forward) or left edge of the page. */
    private fun tap(forward: Boolean) {
        val view = reader.navigator!!.requireView()
        val x = if (forward) view.width - 5f else 5f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
        AppHost.idle(2500)
    }

    @Test
    fun readsPagesAndResumesWhereLeft() {
        open()
        assertTrue(page.startsWith("Kohver\nKohver kadus kell kolm öösel."))
        tap(forward = true)
        assertTrue(page.startsWith("Jälg"))
        tap(forward = false)
        assertTrue(page.startsWith("Kohver"))
        tap(forward = true)
        AppHost.controller.pause().stop()
        AppHost.runWork()
        AppHost.controller.start().resume()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(2000)
        openMyBook()
        assertTrue(page.startsWith("Jälg"))
    }

    @Test
    fun jumpsToChapterFromContents() {
        open()
        click(R.id.contentsButton)
        click("Jälg", fragments.last().requireView())
        assertTrue(page.startsWith("Jälg"))
    }

    /** The reader preferences DataStore as text. */
    private fun readerPreferences() =
        RuntimeEnvironment.getApplication().filesDir.resolve("datastore/ee.welvofen.raamat.ReaderPreferences.preferences_pb").readText(Charsets.ISO_8859_1)

    @Test
    fun adjustsAppearance() {
        // The device's own screen brightness setting: 51 of 255 (20 %).
        android.provider.Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, 51)
        open()
        click(R.id.readerSettingsButton)
        click(activity.getString(R.string.reader_settings_text_font_family_serif), fragments.last().requireView())
        val dialog = fragments.last().requireView()
        dialog.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppHost.idle(2000)
        click(R.id.themeNightButton, dialog)
        click(R.id.brightnessDefaultCheckbox, dialog)
        click(R.id.brightnessUpButton, dialog)
        val text = (reader.navigator!!.requireView() as ViewGroup).getChildAt(0) as TextView
        assertEquals(android.graphics.Color.WHITE, text.currentTextColor)
        assertTrue(readerPreferences().contains("serif") && readerPreferences().contains("DARK"))
        assertEquals(0.3f, activity.window.attributes.screenBrightness, 0.001f)
    }
}
