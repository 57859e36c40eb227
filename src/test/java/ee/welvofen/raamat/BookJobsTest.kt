/*
 * Drives the app end to end under Robolectric through AppHost. Each test signs a login in with
 * start, moves between bottom-navigation tabs and screens by tapping real views, and lets queued
 * background work and the main looper run. It then checks either what the screen shows or the
 * state held by AppHost.server. Every helper reads the activity that start sets, so start must
 * come first. main, home, top and screen look their fragment up again on each call, so they always
 * follow the latest navigation. Every tap is followed by an idle so navigation and loading settle
 * before the next lookup.
 */
package ee.welvofen.raamat

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.ui.audioplayer.AudioPlayerFragment
import ee.welvofen.raamat.ui.book.details.BookDetailsFragment
import ee.welvofen.raamat.ui.book.list.BookListFragment
import ee.welvofen.raamat.ui.book.review.BookReviewFragment
import ee.welvofen.raamat.ui.book.reviews.BookReviewsFragment
import ee.welvofen.raamat.ui.reader.ReaderFragment
import ee.welvofen.raamat.ui.search.SearchFragment
import ee.welvofen.raamat.ui.user.reviews.UserReviewsFragment
import ee.welvofen.raamat.widget.DownloadButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Library, book lists, search, book details, shelves and reviews, from the start. */
@RunWith(RobolectricTestRunner::class)
class BookJobsTest {
    /**
     * Set only by start. Any helper used before start throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * The order is needed. AppHost.start comes first, then signIn returns the activity the tests
     * drive. runWork then drains the work the sign-in queued, so shelves and lists are loaded
     * before the first check.
     */
    private fun start(login: String = "kati") {
        AppHost.start()
        activity = AppHost.signIn(login)
        AppHost.runWork()
    }

    private fun main() = AppHost.main(activity)
    private fun top() = AppHost.top(activity)
    private fun home() = AppHost.home(activity)
    private fun screen() = AppHost.screen(activity)
    /**
     * Takes the newest dialog fragment under the main fragment, or else the newest under home;
     * with neither, last() throws. Returns the dialog window's decor view so that v can find
     * buttons inside the dialog.
     */
    private fun dialog(): View = (main().childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
        ?: home().childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()).requireDialog().window!!.decorView
    /**
     * The default root is the current screen's view, read at call time. findViewById yields null
     * for an id that isn't there, so a wrong root shows up as a failure where the result is used.
     */
    private fun <T : View> v(id: Int, root: View = screen().requireView()): T = root.findViewById(id)
    private fun texts(root: View = screen().requireView()) = AppHost.texts(root)

    /**
     * Clicks, then idles for millis (3000 by default) so navigation and loading can finish before
     * the caller looks at the result.
     */
    private fun tap(view: View, millis: Long = 3000) {
        view.performClick()
        AppHost.idle(millis)
    }

    private fun find(root: View, text: String) = AppHost.find(root, text)

    /** Taps the clickable view that shows [text]. */
    private fun tap(text: String, root: View = screen().requireView()) {
        // On a miss the error lists every text found under root, which shows what was on screen
        // instead.
        var view: View = find(root, text) ?: error("No '$text' in ${AppHost.texts(root)}")
        // The matched text is usually a child of a clickable row or card, so parents are climbed
        // until one has a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    /**
     * The bottom navigation lives in the main fragment's view. If it is missing, the error names
     * the primary navigation fragment and all texts on the window.
     */
    private fun tab(id: Int) {
        val nav = main().requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
            ?: error("No navigation on ${main().childFragmentManager.primaryNavigationFragment}: ${AppHost.texts(activity.window.decorView)}")
        // Setting selectedItemId switches tabs as a tap on that item would.
        nav.selectedItemId = id
        AppHost.idle()
    }

    /**
     * Any title can be reached through search. The search tab is selected, then the home back
     * stack is popped to the search fragment, so a details screen left by an earlier openBook does
     * not cover the query field.
     */
    private fun openBook(title: String) {
        tab(R.id.searchFragment)
        home().navController.popBackStack(R.id.searchFragment, false)
        AppHost.idle(500)
        v<EditText>(R.id.queryField).setText(title)
        AppHost.idle()
        // The title is matched only inside the result list, so the same text shown elsewhere on
        // screen cannot be tapped by mistake.
        tap(title, v(R.id.recyclerView))
        assertTrue(screen() is BookDetailsFragment)
    }

    /**
     * Reopens the actions dialog for each id because the dialog closes after a choice. runWork
     * after each choice lets the shelf change reach the server before the next one; three ids make
     * three open, tap and sync rounds.
     */
    private fun actions(vararg buttons: Int) = buttons.forEach {
        tap(v(R.id.actionsButton))
        tap(v(it, dialog()))
        AppHost.runWork()
    }

    @Test
    fun browsesTheLibrary() {
        start()
        tab(R.id.libraryFragment)
        assertTrue(texts().containsAll(listOf("Populaarsed", "Romaanid")))
        // The recycler only creates views for visible rows, and texts reads views. Scrolling to
        // position 4 binds the lower categories so their titles can be found.
        v<RecyclerView>(R.id.recyclerView).scrollToPosition(4)
        AppHost.idle(500)
        assertTrue(texts().toString(), texts().containsAll(listOf("Lastele", "Ajalugu")))
        v<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        AppHost.idle(500)
        tap("Meri ja mänd")
        assertEquals("Meri ja mänd", v<TextView>(R.id.titleText).text.toString())
        home().navController.popBackStack()
        AppHost.idle()
        // Focusing the search field is what moves from the library to the search screen, as the
        // check below expects.
        v<View>(R.id.searchText).requestFocus()
        AppHost.idle()
        assertTrue(screen() is SearchFragment)
    }

    @Test
    fun browsesABookListAndRemembersItsLayout() {
        start()
        tab(R.id.libraryFragment)
        tap("Romaanid")
        assertTrue(screen() is BookListFragment)
        assertTrue(texts().contains("Romaanid"))
        // idleUntil keeps idling until the list holds its two books and returns whether that
        // happened, which becomes the assertion.
        assertTrue(AppHost.idleUntil { v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 })
        assertTrue(v<RecyclerView>(R.id.recyclerView).layoutManager is GridLayoutManager)
        // The toggle swaps the grid for a linear list. Reopening the same list after popping back
        // must still show the linear layout, which proves the choice was kept.
        tap(v(R.id.listTypeToggle))
        assertFalse(v<RecyclerView>(R.id.recyclerView).layoutManager is GridLayoutManager)
        home().navController.popBackStack()
        AppHost.idle()
        tap("Romaanid")
        assertTrue(texts().containsAll(listOf("Kevadine tuul", "Meri ja mänd")))
        assertFalse(v<RecyclerView>(R.id.recyclerView).layoutManager is GridLayoutManager)
    }

    @Test
    fun searchesBooksByText() {
        start()
        tab(R.id.searchFragment)
        v<EditText>(R.id.queryField).setText("linn")
        AppHost.idle()
        assertTrue(texts().containsAll(listOf("Vana Tallinn", "Öine linn", "Öine linn (audio)")))
        assertFalse(v<View>(R.id.noResultsContainer).isShown)
        // A query with no matches must show the empty-results container instead of a list.
        v<EditText>(R.id.queryField).setText("xyz")
        AppHost.idle()
        assertTrue(v<View>(R.id.noResultsContainer).isShown)
    }

    @Test
    fun viewsABooksDetails() {
        start()
        openBook("Öine linn")
        val screen = texts()
        assertTrue(screen.toString(), screen.containsAll(listOf("Öine linn", "Jaan Tamm", "Uurija Kask otsib kadunud kohvrit läbi vanalinna öö.",
            "Krimi", "Populaarsed", "Welvofen Kirjastus", "Põnev algusest lõpuni.", "Tiit Toom", "4.5")))
        assertTrue(find(screen().requireView(), "Öine linn (audio)") != null)
        // Kati has it open: the read button carries the shelf mark
        assertTrue(v<com.google.android.material.button.MaterialButton>(R.id.readButton).icon != null)
    }

    @Test
    fun readsAnEntitledBookInTheReader() {
        start()
        openBook("Väike karu")
        // For an entitled book the read button first downloads the file. runWork completes the
        // download, and idleUntil waits for the reader to be pushed on top.
        tap(v(R.id.readButton))
        AppHost.runWork()
        AppHost.idleUntil { top() is ReaderFragment }
        assertTrue(top() is ReaderFragment)
        // isPreview false means the full book opens, not a sample.
        assertEquals(false, top().requireArguments().getBoolean("isPreview"))
        assertTrue(File(activity.filesDir, "books/9789985000042.epub").exists())
        assertTrue(AppHost.server.shelf("u-kati", "open").contains("9789985000042"))
    }

    @Test
    fun downloadCutOffLeavesTheBookToDownloadAgain() {
        // kati opened the book on another device; here it is on her shelf, not yet downloaded
        AppHost.server.api("kati", "POST", "books/adduserbook", """{"book":{"isbn":"9789985000042"}}""")
        start()
        openBook("Väike karu")
        tap(v(R.id.readButton))
        // The connection drops before the book comes
        AppHost.server.stop()
        // The download work runs against the stopped server, so it fails.
        AppHost.runWork()
        // After the failed download the button is back to Idle, no reader has opened and no file
        // exists at the book's path.
        assertEquals(DownloadState.Idle, v<DownloadButton>(R.id.downloadButton).state)
        assertFalse(top() is ReaderFragment)
        assertFalse(File(activity.filesDir, "books/9789985000042.epub").exists())
    }

    @Test
    fun listensToAnAudiobook() {
        start()
        openBook("Vana Tallinn")
        tap(v(R.id.readButton))
        assertTrue(top() is AudioPlayerFragment)
        assertEquals(false, top().requireArguments().getBoolean("isPreview"))
        assertTrue(AppHost.server.shelf("u-kati", "open").contains("9789985100032"))
    }

    @Test
    fun putsABookOnAndOffShelves() {
        start()
        openBook("Meri ja mänd")
        // Three actions in turn: the book ends up on the completed and open shelves and leaves
        // favorites, which the list of booleans checks shelf by shelf.
        actions(R.id.addToCompletedButton, R.id.removeFromFavoriteButton, R.id.addToOpenButton)
        assertEquals(listOf(true, false, true), listOf("completed", "favorites", "open").map {
            AppHost.server.shelf("u-kati", it).contains("9789985000035")
        })
        actions(R.id.removeFromOpenButton)
        assertFalse(AppHost.server.shelf("u-kati", "open").contains("9789985000035"))
    }

    @Test
    fun ratesAndEditsAReview() {
        start()
        openBook("Muinasjutud")
        tap(v(R.id.ratingContainer))
        review(4f, "Armsad lood.")
        // The server gives back the stored review as rating and comment joined by a colon; a
        // rating of 4f appears as 4.
        assertEquals("4:Armsad lood.", AppHost.server.review("9789985100025", "u-kati"))
        // Opening the review again must prefill the saved rating, so the second save edits the
        // review instead of starting from empty.
        tap(v(R.id.ratingContainer))
        assertEquals(4f, v<RatingBar>(R.id.ratingBar, top().requireView()).rating)
        review(5f, "Väga armsad lood.")
        assertEquals("5:Väga armsad lood.", AppHost.server.review("9789985100025", "u-kati"))
    }

    /**
     * The review screen sits on top of home, so its views are looked up under top() rather than
     * the current screen. runWork after saving lets the review reach the server before the caller
     * checks it.
     */
    private fun review(rating: Float, comment: String) {
        assertTrue(top() is BookReviewFragment)
        v<RatingBar>(R.id.ratingBar, top().requireView()).rating = rating
        v<EditText>(R.id.commentField, top().requireView()).setText(comment)
        tap(v(R.id.saveButton, top().requireView()))
        AppHost.runWork()
    }

    @Test
    fun deletesMyReview() {
        start()
        openBook("Kevadine tuul")
        tap(v(R.id.ratingContainer))
        // Deleting asks for confirmation; the dialog's positive button confirms. After that the
        // review screen is gone and the server has no review for this book and user.
        tap(v(R.id.deleteButton, top().requireView()))
        tap(v(R.id.positiveButton, dialog()))
        assertTrue(top() !is BookReviewFragment)
        assertNull(AppHost.server.review("9789985000011", "u-kati"))
    }

    @Test
    fun readsAllReviewsOfABook() {
        start()
        openBook("Öine linn")
        tap(v(R.id.reviewsAllButton))
        assertTrue(screen() is BookReviewsFragment)
        assertTrue(texts().containsAll(listOf("Öine linn", "4.5 / 5", "Anu Aas", "Hea, aga lõpp tuli kiiresti.")))
        // Scrolling to position 2 binds the later reviews so their author and text can be found.
        v<RecyclerView>(R.id.recyclerView).scrollToPosition(2)
        AppHost.idle(500)
        assertTrue(texts().toString(), texts().containsAll(listOf("Tiit Toom", "Põnev algusest lõpuni.")))
    }

    @Test
    fun readsAllReviewsOfAUser() {
        start()
        openBook("Öine linn")
        // Tapping a reviewer's name opens their profile, and its all button lists every review by
        // that user.
        tap("Tiit Toom")
        tap(v(R.id.allButton))
        assertTrue(screen() is UserReviewsFragment)
        assertTrue(texts().containsAll(listOf("Põnev algusest lõpuni.", "Rahulik lugemine.", "Öine linn", "Meri ja mänd")))
    }

    @Test
    fun readButtonOffersPreviewsWithoutEntitlement() {
        start("mari") // a Free account
        openBook("Öine linn")
        tap(v(R.id.readButton))
        assertTrue(top() is ReaderFragment)
        assertEquals(true, top().requireArguments().getBoolean("isPreview"))
        // The reader opens above home, on the main navigation, so it is popped there before the
        // next book is opened.
        main().navController.popBackStack()
        AppHost.idle()
        openBook("Vana Tallinn")
        // Her download tap shows the subscription alert and starts nothing
        tap(v(R.id.downloadButton))
        assertTrue(texts(dialog()).contains(activity.getString(R.string.dashboard_subscription_dialog_title)))
        tap(v(R.id.negativeButton, dialog()))
        // Closing the subscription alert must leave the download button Idle, with nothing
        // started.
        assertEquals(DownloadState.Idle, v<DownloadButton>(R.id.downloadButton).state)
        tap(v(R.id.readButton))
        assertTrue(top() is AudioPlayerFragment)
        assertEquals(true, top().requireArguments().getBoolean("isPreview"))
        // Previews put nothing on the user's open shelf.
        assertEquals(emptyList<String>(), AppHost.server.shelf("u-mari", "open"))
    }
}
