/*
 * Tests the home feed and where its parts lead. start signs in, drains queued work and waits until
 * the feed recycler has at least nine rows. The helpers then scroll rows into view one by one to
 * find chips, books, banners and labels, and tap them. Many helpers scroll the shared feed list as
 * a side effect, so each lookup scrolls to the position it needs instead of relying on the
 * previous scroll. Results are checked through the current screen, the home nav controller,
 * dialogs shown under home, Activities recorded by the activity shadow, and AppHost.server.
 */
package ee.welvofen.raamat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import ee.welvofen.raamat.ui.audioplayer.AudioPlayerFragment
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.details.BookDetailsFragment
import ee.welvofen.raamat.ui.book.list.BookListFragment
import ee.welvofen.raamat.ui.dashboard.DashboardFragment
import ee.welvofen.raamat.ui.library.LibraryFragment
import ee.welvofen.raamat.ui.reader.ReaderFragment
import ee.welvofen.raamat.ui.search.SearchFragment
import ee.welvofen.raamat.ui.user.profile.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home feed and what starts from it, from the start. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var activity: Activity

    private fun start(login: String = "kati") {
        AppHost.start()
        activity = AppHost.signIn(login)
        AppHost.runWork()
        // Nine rows are awaited so the row helpers can reach every section. idleUntil's result is
        // ignored here, so a short feed shows up later as a missing row.
        AppHost.idleUntil { v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount >= 9 }
    }

    private fun main() = AppHost.main(activity)
    private fun top() = AppHost.top(activity)
    private fun home() = AppHost.home(activity)
    private fun screen() = AppHost.screen(activity)
    /**
     * Looks only at home's child fragments; last() throws when no dialog is showing.
     */
    private fun dialog(): View = home().childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView
    private fun <T : View> v(id: Int, root: View = screen().requireView()): T = root.findViewById(id)
    /**
     * By default the whole window is read, so text in dialogs and in the navigation bar counts
     * too.
     */
    private fun texts(root: View = activity.window.decorView) = AppHost.texts(root)
    /**
     * Checks that a dialog fragment exists before reading it, because dialog() throws without one.
     * Becomes true once the dialog shows text.
     */
    private fun dialogShows(text: String) = AppHost.idleUntil {
        home().childFragmentManager.fragments.any { it is DialogFragment } && texts(dialog()).contains(text)
    }

    private fun tap(view: View, millis: Long = 2000) {
        view.performClick()
        AppHost.idle(millis)
    }

    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
        AppHost.idle()
    }

    /**
     * Goes through the back dispatcher, so the same callbacks run as for a system back press.
     */
    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
    }

    /** The dashboard's rows, each scrolled into view in turn. */
    private fun rows(): Sequence<View> {
        val list = v<RecyclerView>(R.id.recyclerView, (screen() as DashboardFragment).requireView())
        // The sequence is lazy. A position is scrolled to and idled only when the consumer asks
        // for it, so firstNotNullOfOrNull stops scrolling at the first match. Positions whose
        // holder is still unbound after 200 ms are dropped.
        return (0 until list.adapter!!.itemCount).asSequence().mapNotNull { i ->
            list.scrollToPosition(i)
            AppHost.idle(200)
            list.findViewHolderForAdapterPosition(i)?.itemView
        }
    }

    /** The shown view [id] of the first row that has one. */
    private fun <T : View> row(id: Int): T = rows().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }
        ?: error("No row with ${activity.resources.getResourceEntryName(id)}")

    /** The texts and content descriptions of the shown views under [view]. */
    private fun labels(view: View): List<String> = when {
        // A hidden view contributes nothing, and neither do its children.
        !view.isShown -> emptyList()
        // A group gives its own content description first, then its children's labels in child
        // order.
        view is ViewGroup -> listOfNotNull(view.contentDescription?.toString()) + (0 until view.childCount).flatMap { labels(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString()) + AppHost.texts(view)
    }

    /** Taps the clickable view of the feed that shows [label]. */
    private fun tapLabel(label: String) {
        // Depth-first search for a shown view whose content description or TextView text equals
        // label exactly.
        fun find(view: View): View? = if (view.isShown && (view.contentDescription?.toString() == label ||
                view is android.widget.TextView && view.text.toString() == label)) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = rows().firstNotNullOfOrNull { find(it) } ?: error("No '$label' in the feed")
        // The label usually sits inside a clickable item, so parents are climbed to the first one
        // with a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    /** The books of the user books row (its tab's shelf). */
    private fun books(): ViewGroup {
        val list = v<RecyclerView>(R.id.recyclerView, (screen() as DashboardFragment).requireView())
        // The user books row is the feed's first row. Scrolling back to 0 binds it; the !! fails
        // if it is still not bound after the idle.
        list.scrollToPosition(0)
        AppHost.idle(200)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.booksContainer)
    }

    /**
     * Each book's title is read from its cover image's content description. Children without a
     * cover image are skipped.
     */
    private fun myBooks(): List<String> = books().let { c ->
        (0 until c.childCount).mapNotNull { c.getChildAt(it).findViewById<View>(R.id.pictureImage)?.contentDescription?.toString() }
    }

    /** Taps [view] and returns the URL of the last Activity the tap started. */
    private fun opened(view: View): String? {
        // Drains Activities started earlier so that only those started by this tap remain.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        tap(view)
        // Takes the last Activity the tap started and returns its data URL, or null if the tap
        // started none.
        return generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull()?.dataString
    }

    @Test
    fun seesHomeFeed() {
        start()
        AppHost.idleUntil { myBooks().isNotEmpty() }
        assertEquals(listOf("Öine linn", "Öine linn (audio)"), myBooks())
        // Opened on another device: the app resyncs my books when it comes back
        AppHost.server.api("kati", "POST", "books/adduserbook", """{"book":{"isbn":"9789985000042"}}""")
        // Runs the activity through pause, stop, restart, start and resume, as when the app is
        // left and reopened. runWork then performs the resync that the return queues.
        AppHost.controller.pause().stop().restart().start().resume()
        AppHost.runWork()
        assertTrue(AppHost.idleUntil { myBooks().contains("Väike karu") })
        // The favorites and completed chips switch the first row to that shelf's books.
        tap(row(R.id.favoriteBooksChip))
        assertEquals(listOf("Meri ja mänd"), myBooks())
        tap(row(R.id.completedBooksChip))
        assertEquals(listOf("Kevadine tuul"), myBooks())
        val feed = rows().flatMap { labels(it) }.toList()
        assertTrue(feed.toString(), feed.containsAll(listOf("Populaarsed", "Uued raamatud", "Audioraamatud", "Tasuta raamatud",
            "Muinasjutud", "Kodu ja Aed", "Romaanid", "Krimi")))
        // The banner pager holds three pages.
        assertEquals(3, row<ViewPager2>(R.id.pager).adapter!!.itemCount)
        assertTrue(row<View>(R.id.voucherButton).isShown)
        // A user who already has access is not shown the subscription start button.
        assertTrue(!v<View>(R.id.subscriptionStartButton).isShown)
    }

    @Test
    fun feedLeadsToDetailsAndLists() {
        start()
        AppHost.idleUntil { myBooks().isNotEmpty() }
        tap(row(R.id.favoriteBooksChip))
        // The first favorite book opens its details screen.
        tap(books().getChildAt(0))
        assertTrue(screen() is BookDetailsFragment)
        back()
        tapLabel("Krimi")
        assertTrue(screen() is BookListFragment)
        // Öine linn and its audiobook
        assertTrue(AppHost.idleUntil { texts().contains("Krimi") && v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 })
    }

    @Test
    fun emptyShelfLeadsToLibrary() {
        start("mari")
        // The empty-shelf button of a user with no books switches to the library tab, and the
        // bottom navigation must show that tab as selected.
        tap(row(R.id.emptyButton))
        assertTrue(screen() is LibraryFragment)
        assertEquals(R.id.libraryFragment, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun opensMyBooks() {
        start()
        AppHost.idleUntil { myBooks().isNotEmpty() }
        // The first tap downloads the ebook, a tap on the downloaded book opens it
        tap(books().getChildAt(0))
        // runWork completes the ebook download started by the first tap.
        AppHost.runWork()
        assertTrue(AppHost.idleUntil { activity.filesDir.resolve("books/9789985000028.epub").exists() })
        tap(books().getChildAt(0))
        assertTrue(AppHost.idleUntil { top() is ReaderFragment })
        assertEquals(false, top().requireArguments().getBoolean("isPreview"))
        back()
        // A long press opens the book's actions dialog on home.
        books().getChildAt(0).performLongClick()
        assertTrue(AppHost.idleUntil { home().childFragmentManager.fragments.last() is BookActionsDialog })
        back()
        // The second book is the audiobook, so tapping it opens the audio player.
        tap(books().getChildAt(1))
        assertTrue(AppHost.idleUntil { top() is AudioPlayerFragment })
    }

    @Test
    fun bookWithoutRightShowsInsufficientPermission() {
        start("jaan") // Free, with a paid book open
        AppHost.idleUntil { myBooks().isNotEmpty() }
        tap(books().getChildAt(0))
        // The message appears while the dashboard stays the current screen.
        assertTrue(AppHost.idleUntil { texts().contains(activity.getString(R.string.dashboard_insufficient_permission)) })
        assertTrue(screen() is DashboardFragment)
    }

    @Test
    fun followsBanners() {
        start()
        fun banner(i: Int): View {
            // Returns the view of banner i. Fetches the pager again on each call because row
            // scrolls the feed.
            val pager = row<ViewPager2>(R.id.pager)
            pager.setCurrentItem(i, false)
            AppHost.idle(500)
            // ViewPager2's first child is its inner RecyclerView. Jumping to page i without
            // animation and idling binds that page's holder.
            return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
        }
        tap(banner(0))
        assertTrue(screen() is BookDetailsFragment)
        back()
        tap(banner(1))
        assertTrue(screen() is BookListFragment)
        assertTrue(texts().contains("Audioraamatud"))
        back()
        // The third banner starts an Activity for its link instead of navigating inside the app.
        assertEquals("https://books.example/kampaania", opened(banner(2)))
    }

    @Test
    fun startsFreeTrial() {
        start("mari") // Free, trial available
        // The start button opens the subscription dialog. Its positive button starts an Activity
        // for the subscription page, whose URL is checked.
        tap(v(R.id.subscriptionStartButton))
        assertTrue(dialogShows(activity.getString(R.string.dashboard_subscription_dialog_message)))
        assertEquals("https://www.provider.example/et/eraklient/apid-ja-lisateenused/apid/raamat/raamat-app", opened(v(R.id.positiveButton, dialog())))
    }

    @Test
    fun subscribingAfterUsedTrialOffersNoTrial() {
        start("jaan") // Free, trial used
        // For a user whose trial is used, the start button shows the no-trial label.
        assertEquals(activity.getString(R.string.subscription_not_eligible_for_free_trial_button), v<android.widget.TextView>(R.id.subscriptionStartButton).text)
        // Tapping a category this user cannot open raises the subscription dialog with the
        // trial-unavailable message.
        tapLabel("Kodu ja Aed")
        assertTrue(dialogShows(activity.getString(R.string.dashboard_subscription_dialog_trial_unavailable_message)))
    }

    @Test
    fun redeemsVoucher() {
        start("mari") // Free
        tap(row(R.id.voucherButton))
        // Entering a code and activating it shows a success dialog. The server profile then grants
        // 30 days, and the profile tab shows that number after the dialog closes.
        v<EditText>(R.id.codeField, dialog()).setText("RAAMAT30")
        tap(v(R.id.activateButton, dialog()))
        assertTrue(dialogShows(activity.getString(R.string.user_profile_voucher_success_message)))
        assertEquals(30, AppHost.server.profile("mari").getAsJsonObject("permissions").get("days_total").asInt)
        tap(v(R.id.positiveButton, dialog()))
        tab(R.id.userProfileFragment)
        assertTrue(texts().toString(), AppHost.idleUntil { texts().any { it.contains("30") } })
    }

    @Test
    fun usedVoucherShowsCodeError() {
        start("mari")
        tab(R.id.userProfileFragment)
        // The profile tab has its own voucher button and dialog. Any failure there sets the
        // field's error text.
        tap(v(R.id.voucherButton))
        v<EditText>(R.id.codeField, dialog()).setText("PROOV7")
        tap(v(R.id.activateButton, dialog()))
        // The app shows its own message for any failure, not the server's ("See vautšer on juba kasutatud")
        assertTrue(AppHost.idleUntil { v<com.google.android.material.textfield.TextInputLayout>(R.id.codeLabel, dialog()).error ==
            activity.getString(R.string.user_profile_voucher_code_error) })
    }

    @Test
    fun movesBetweenTabs() {
        start()
        // Each tab must land on its own screen type.
        for ((id, type) in listOf(R.id.libraryFragment to LibraryFragment::class, R.id.searchFragment to SearchFragment::class,
                R.id.userProfileFragment to UserProfileFragment::class, R.id.dashboardFragment to DashboardFragment::class)) {
            tab(id)
            assertTrue("$type", type.isInstance(screen()))
        }
        // The all button opens a list on top of the dashboard. Selecting the dashboard tab again
        // must return to the dashboard destination itself, not leave the list showing.
        tap(row(R.id.allButton)) // the first category's "all"
        assertTrue(screen() is BookListFragment)
        tab(R.id.dashboardFragment)
        assertTrue(screen() is DashboardFragment)
        assertEquals(R.id.dashboardFragment, home().navController.currentDestination?.id)
    }
}
