package ee.welvofen.raamat

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.SystemClock
import android.provider.Settings
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import ee.welvofen.raamat.service.UniversalMediaService
import ee.welvofen.raamat.tts.TtsServiceModel
import ee.welvofen.raamat.ui.book.review.BookReviewFragment
import ee.welvofen.raamat.ui.reader.ReaderFragment
import ee.welvofen.raamat.ui.reader.ReaderViewModel
import java.time.OffsetDateTime
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The reader (Readium stand-in) and reading aloud, on kati's "Öine linn" (chapters "Kohver", "Jälg"). */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val isbn = "9789985000028"
    private val app get() = RuntimeEnvironment.getApplication()
    private val activity get() = AppHost.controller.get()
    private val fragments get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments
    private val reader get() = fragments.filterIsInstance<ReaderFragment>().single()
    private val page get() = ((reader.navigator!!.requireView() as ViewGroup).getChildAt(0) as TextView).text
    /** The reader's speech session model, which its view model keeps private. */
    private val ttsServiceModel get() = ReaderViewModel::class.java.getDeclaredField("ttsServiceModel").apply { isAccessible = true }.get(reader.viewModel) as TtsServiceModel
    /** The topmost dialog's window (an alert builds its own dialog) or view. */
    private val dialog get() = fragments.last().let { (it as? DialogFragment)?.dialog?.window?.decorView ?: it.requireView() }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the clickable view under [root] that shows [text]. */
    private fun click(text: String, root: View) {
        var view = find(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "No $text on " + AppHost.texts(root) }.performClick()
        AppHost.idle(500)
    }

    private fun click(id: Int, root: View = activity.window.decorView) {
        root.findViewById<View>(id).performClick()
        AppHost.idle(500)
    }

    private fun menu(id: Int) {
        reader.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        AppHost.idle(500)
    }

    private fun until(what: String, done: () -> Boolean) = assertTrue(what + fragments, AppHost.idleUntil { runCatching(done).getOrDefault(false) })

    private fun pageStarts(text: String) = until("page $text") { page.startsWith(text) }

    /** Taps the first of my open books on the dashboard ("Öine linn"): the first tap downloads it, a tap on the downloaded book opens it. */
    private fun openMyBook() {
        until("my books") { activity.findViewById<ViewGroup>(R.id.booksContainer).childCount > 0 }
        activity.findViewById<ViewGroup>(R.id.booksContainer).getChildAt(0).performClick()
        AppHost.idle(500)
    }

    private val reading get() = fragments.any { it is ReaderFragment }

    /** Signs in as kati and opens the book from the dashboard: downloaded first, then read from its start. */
    private fun open() {
        AppHost.start()
        AppHost.signIn("kati")
        AppHost.runWork()
        openMyBook()
        AppHost.runWork()
        until("downloaded") { reading || app.filesDir.resolve("books/$isbn.epub").exists() }
        if (!reading) openMyBook()
        pageStarts("Kohver")
    }

    /** Back to the dashboard and into the book again. */
    private fun reopen() {
        activity.onBackPressedDispatcher.onBackPressed()
        until("dashboard") { !reading }
        openMyBook()
        until("reader") { reading && page.isNotEmpty() }
    }

    /** A finger's tap on [view] at [x], half way down. */
    private fun touch(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
        AppHost.idle(500)
    }

    /** A finger's drag across the page from its right edge to its left. */
    private fun dragForward() = reader.navigator!!.requireView().let { view ->
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to view.width - 5f, MotionEvent.ACTION_MOVE to view.width / 2f, MotionEvent.ACTION_UP to 5f).forEachIndexed { i, (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, x, view.height / 2f, 0))
        }
        AppHost.idle(500)
    }

    /** A tap on the right (forward) or left edge of the page. */
    private fun tap(forward: Boolean) = reader.navigator!!.requireView().let { touch(it, if (forward) it.width - 5f else 5f) }

    /** The synced reading positions on the server for kati. */
    private fun serverBookmarks() = AppHost.server.api("kati", "POST", "user/bookmarks", """{"implicit_bookmarks":[],"bookmarks":[]}""")

    private val screenKeptOn get() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    /** The app goes to the background and back: the position is saved and the sync worker sends it to the server. */
    private fun leaveAndSync(chapter: Int) {
        until("screen kept on") { screenKeptOn }
        AppHost.controller.pause().stop()
        until("screen may sleep") { !screenKeptOn }
        AppHost.runWork()
        until("position synced") { serverBookmarks().contains("\"chapter_index\":$chapter") }
        AppHost.controller.start().resume()
    }

    @Test
    fun readsPagesAndResumesWhereLeft() {
        open()
        assertTrue(page.startsWith("Kohver\nKohver kadus kell kolm öösel."))
        tap(forward = true)
        pageStarts("Jälg")
        tap(forward = false)
        pageStarts("Kohver")
        // The toolbars hide by themselves; a tap in the middle brings them back, and the progress slider's end is the last chapter.
        val bars = reader.requireView().findViewById<View>(R.id.appBar)
        until("toolbars hidden") { !bars.isShown }
        reader.navigator!!.requireView().let { touch(it, it.width / 2f) }
        until("toolbars") { bars.isShown && bars.alpha == 1f }
        reader.requireView().findViewById<View>(R.id.progressSlider).let { touch(it, it.width - 1f) }
        pageStarts("Jälg")
        leaveAndSync(chapter = 1)
        reopen()
        pageStarts("Jälg")
    }

    /** Opens the contents and chooses [chapter]. */
    private fun chooseFromContents(chapter: String) {
        click(R.id.contentsButton)
        until("contents") { find(dialog, chapter) != null }
        click(chapter, dialog)
    }

    @Test
    fun jumpsToChapterFromContents() {
        open()
        chooseFromContents("Jälg")
        pageStarts("Jälg")
        // While reading aloud: a new speech session starts at the chosen chapter; a later pause stays where the speech is
        readAloud()
        val speech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        chooseFromContents("Jälg")
        until("new speech session") { ShadowTextToSpeech.getLastTextToSpeechInstance() !== speech }
        speechComesUp()
        playPause(playing = true)
        highlights("Jälg")
        click(R.id.playerBackButton)
        highlights("Keegi ei näinud midagi.")
        pageStarts("Kohver")
        playPause(playing = false)
        AppHost.idle(1500)
        assertTrue(page.startsWith("Kohver"))
    }

    @Test
    fun addsAndGoesToBookmark() {
        open()
        tap(forward = true)
        pageStarts("Jälg")
        menu(R.id.bookmark)
        click(R.id.btnAddBookmark, dialog)
        until("bookmark icon") { reader.requireView().findViewById<View>(R.id.imgBookmark).visibility == View.VISIBLE }
        tap(forward = false)
        pageStarts("Kohver")
        menu(R.id.bookmark)
        click(R.id.btnGoToBookmark, dialog)
        pageStarts("Jälg")
    }

    /** kati read the first chapter here; another of her devices has since saved a newer position in the second. The reader offers it on reopening. */
    private fun newerPositionOffered() {
        open()
        tap(forward = true)
        pageStarts("Jälg")
        tap(forward = false)
        pageStarts("Kohver")
        leaveAndSync(chapter = 0)
        AppHost.server.api("kati", "POST", "user/bookmarks", """{"implicit_bookmarks":[{"isbn":"$isbn","location":0.0,"chapter":"Jälg",
            "chapter_index":1,"timestamp":"${OffsetDateTime.now().plusMinutes(5)}"}],"bookmarks":[]}""")
        reopen()
        // The message: the title is the reader's own "bookmark" menu title too
        until("bookmark offered") { AppHost.texts(dialog).contains(activity.getString(R.string.book_bookmark_available_dialog_message)) }
    }

    @Test
    fun continuesFromNewerPositionOfAnotherDevice() {
        newerPositionOffered()
        click(activity.getString(R.string.book_bookmark_available_dialog_positive_button), dialog)
        pageStarts("Jälg")
    }

    @Test
    fun decliningTheNewerPositionStaysHere() {
        newerPositionOffered()
        click(activity.getString(R.string.book_bookmark_available_dialog_negative_button), dialog)
        until("dialog closed") { fragments.last() is ReaderFragment }
        AppHost.idle(1000)
        assertTrue(page.startsWith("Kohver"))
    }

    /** The reader preferences DataStore as text. */
    private fun readerPreferences() =
        app.filesDir.resolve("datastore/ee.welvofen.raamat.ReaderPreferences.preferences_pb").readText(Charsets.ISO_8859_1)

    @Test
    fun adjustsAppearance() {
        // The device's own screen brightness setting: 51 of 255 (20 %).
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 51)
        open()
        click(R.id.readerSettingsButton)
        click(activity.getString(R.string.reader_settings_text_font_family_serif), dialog)
        dialog.findViewById<View>(R.id.fontSizeSlider).let { touch(it, it.width - 1f) } // the largest size, 2
        dialog.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppHost.idle(500)
        click(R.id.themeNightButton, dialog)
        click(R.id.brightnessDefaultCheckbox, dialog)
        click(R.id.brightnessUpButton, dialog)
        val text = (reader.navigator!!.requireView() as ViewGroup).getChildAt(0) as TextView
        until("night theme") { text.currentTextColor == android.graphics.Color.WHITE }
        until("stored") { readerPreferences().let { it.contains("serif") && it.contains("DARK") && it.contains("\"fontSize\":2.0") } }
        until("brightness") { activity.window.attributes.screenBrightness in 0.299f..0.301f }
    }

    @Test
    fun finishesBookThenReviews() {
        open()
        tap(forward = true)
        pageStarts("Jälg")
        dragForward()
        until("book end") { AppHost.texts(dialog).contains(activity.getString(R.string.reader_book_end_dialog_title)) }
        click(R.id.positiveButton, dialog)
        until("review") { fragments.last() is BookReviewFragment }
        AppHost.runWork()
        until("completed") { AppHost.server.shelf("u-kati", "completed").contains(isbn) }
    }

    @Test
    fun previewEndsWithUpsell() {
        AppHost.start()
        AppHost.signIn("mari") // a Free account that may still start a trial
        AppHost.runWork()
        // In the popular books, "Öine linn" is the one rated 4.5.
        until("book list") { find(activity.window.decorView, "4.5") != null }
        click("4.5", activity.window.decorView)
        until("details") { activity.findViewById<View>(R.id.readButton)?.isEnabled == true }
        click(R.id.readButton)
        pageStarts("Kohver")
        assertTrue(reader.requireView().findViewById<View>(R.id.previewContainer).isShown)
        tap(forward = true)
        until("upsell") { AppHost.texts(dialog).contains(activity.getString(R.string.reader_preview_end_dialog_message)) }
        click(R.id.positiveButton, dialog)
        assertEquals("https://www.ebookstore.example/app", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Taps read aloud in the toolbar (notifications allowed); the session service binds. */
    private fun tapReadAloud() {
        // The reader chooses a first voice for the book's language once the session is up; it needs the book's details
        until("book language") { reader.viewModel.bookLanguage != null }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppHost.bindService(UniversalMediaService::class.java)
        menu(R.id.audioReader)
        until("speech service asked") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
    }

    /** The audio bar is on (the toolbars that hold it may have hidden themselves). */
    private val audioBar get() = reader.requireView().findViewById<View>(R.id.audioModeBottomContainer).visibility == View.VISIBLE

    /** Starts reading aloud: Android's speech service comes up. */
    private fun readAloud() {
        tapReadAloud()
        speechComesUp()
    }

    /** The newest speech engine is ready and the session opens: the audio bar is on, and the first voice is chosen
     *  (before it, the speech goes to the phone's own language, which this host's speech service does not speak). */
    private fun speechComesUp() {
        AppHost.speechReady()
        until("audio bar") { audioBar }
        until("voice chosen") { ttsServiceModel.selectedVoice.value != null }
    }

    private fun highlighted(): String {
        val spans = page as? Spanned ?: return ""
        return spans.getSpans(0, spans.length, BackgroundColorSpan::class.java).joinToString { page.substring(spans.getSpanStart(it), spans.getSpanEnd(it)) }
    }

    /** Taps play/pause and waits until the button offers the other. */
    private fun playPause(playing: Boolean) {
        click(R.id.playPauseButton)
        val next = activity.getString(if (playing) R.string.audio_pause_button else R.string.audio_play_button)
        until(next) { activity.findViewById<View>(R.id.playPauseButton).contentDescription == next }
    }

    private fun highlights(text: String) = until("highlight $text, not ${highlighted()}") { highlighted() == text }

    @Test
    fun readsAloudSentenceBySentence() {
        open()
        readAloud()
        playPause(playing = true)
        highlights("Kohver")
        click(R.id.playerForwardButton)
        highlights("Kohver kadus kell kolm öösel.")
        click(R.id.playerForwardButton)
        click(R.id.playerForwardButton)
        pageStarts("Jälg")
        highlights("Jälg")
        click(R.id.playerBackButton)
        highlights("Keegi ei näinud midagi.")
        playPause(playing = false)
    }

    @Test
    fun choosesVoiceAndSpeed() {
        open()
        readAloud()
        click(R.id.audioSettingsButton)
        until("voices") { find(dialog, "Pille") != null }
        click("Pille", dialog)
        click(R.id.speedUpButton, dialog)
        until("stored") { readerPreferences().contains("eki-female") }
        until("speed") { reader.requireView().findViewById<TextView>(R.id.audioSettingsButton).text.toString() == "1.25" }
    }

    @Test
    fun readingAloudWithThePhonesVoiceReportsItsNetworkFailure() {
        // The phone has Google's speech engine, with an Estonian voice of its own
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("android.speech.tts.engine.CHECK_TTS_DATA"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.google.android.tts"; name = "CheckVoiceData" } })
        ShadowTextToSpeech.addVoice(Voice("et-ee-x-tms-local", Locale("et", "EE"), Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()))
        ShadowTextToSpeech.addLanguageAvailability(Locale("et", "EE"))
        open()
        readAloud()
        click(R.id.audioSettingsButton)
        until("voices") { find(dialog, "Gustav") != null }
        click("Gustav", dialog)
        until("voice chosen") { ttsServiceModel.selectedVoice.value == "et-ee-x-tms-local" }
        // The engine loses its network as it starts the first sentence
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val listener = shadowOf(tts).utteranceProgressListener
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String) = listener.onError(id, TextToSpeech.ERROR_NETWORK)
            override fun onDone(id: String) {}
            @Deprecated("Deprecated in Java") override fun onError(id: String) {}
        })
        click(R.id.playPauseButton)
        until("network error") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "A network error occurred." }
    }

    @Test
    fun readingAloudReportsSpeechServiceFailure() {
        open()
        tapReadAloud()
        // The system's speech service fails to start.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.ERROR)
        until("error") { activity.findViewById<View>(com.google.android.material.R.id.snackbar_text)?.isShown == true }
        assertFalse(audioBar)
    }
}
