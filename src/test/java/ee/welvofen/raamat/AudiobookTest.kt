package ee.welvofen.raamat

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.media3.session.MediaController
import androidx.work.WorkManager
import ee.welvofen.raamat.ui.audioplayer.AudioPlayerFragment
import ee.welvofen.raamat.usecase.audioplayer.PreCacheAudioUseCase
import ee.welvofen.raamat.usecase.audioplayer.Result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The audio player on its Media3 session service, the mini-player and downloads, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AudiobookTest {
    private val isbn = "9789985100018" // "Öine linn (audio)": chapters Kohver 4 s, Jälg 5 s, Sadam 3 s; on kati's open shelf
    private lateinit var activity: Activity

    private fun main() = AppHost.main(activity)
    private fun top() = AppHost.top(activity)
    private fun home() = AppHost.home(activity)
    private fun screen() = AppHost.screen(activity)
    private fun c(): MediaController = (top() as AudioPlayerFragment).mediaController!!
    private fun dialog(): View = (main().childFragmentManager.fragments + runCatching { home().childFragmentManager.fragments }.getOrDefault(emptyList()))
        .filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView
    private fun tap(view: View, millis: Long = 1000) { view.performClick(); AppHost.idle(millis) }
    private fun tap(id: Int, root: View = top().requireView()) = tap(root.findViewById<View>(id))
    private fun back() = tap(top().requireView().findViewById<ViewGroup>(R.id.backButton).getChildAt(0))

    private fun find(root: View, text: String) = AppHost.find(root, text)

    private fun tap(text: String, root: View) {
        var view: View = find(root, text) ?: error("No '$text' in ${AppHost.texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    private fun start(login: String = "kati") {
        AppHost.start()
        AppHost.realTimeAudio()
        activity = AppHost.signIn(login)
        AppHost.runWork()
    }

    /** Taps the audiobook on the dashboard's open shelf; idles until its player plays. */
    private fun openFromShelf(title: String = "Öine linn (audio)") {
        fun shelf() = activity.findViewById<View>(R.id.booksContainer)?.let { find(it, title) }
        AppHost.idleUntil { shelf() != null }
        tap(title, activity.findViewById(R.id.booksContainer))
        AppHost.idleUntil { (top() as? AudioPlayerFragment)?.mediaController?.isPlaying == true }
    }

    /** The bookmark the server keeps for the book, as "chapter_index" (null if none). */
    private fun serverChapter(): Int? = JSONObject(AppHost.server.api("kati", "POST", "user/bookmarks", "{}")).let { o ->
        listOf("bookmarks", "implicit_bookmarks").flatMap { k -> o.optJSONArray(k)?.let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.orEmpty() }
            .firstOrNull { it.optString("isbn") == isbn }?.optInt("chapter_index")
    }

    /** Jumps to chapter "Jälg" (index 1) through the contents list; idles until it plays. */
    private fun jumpToSecondChapter() {
        tap(R.id.contentsButton)
        tap("Jälg", dialog())
        assertTrue(AppHost.idleUntil { c().currentMediaItemIndex == 1 })
        AppHost.idleUntil { c().isPlaying }
    }

    @Test
    fun listensPausesSeeksAndJumpsToAChapter() {
        start()
        openFromShelf()
        assertEquals(3, c().mediaItemCount)
        tap(R.id.playPauseButton)
        assertFalse(c().isPlaying)
        // -15 s goes back to the chapter's start; +15 s then to its end (chapters are shorter)
        fun at() = c().currentMediaItemIndex * 100_000L + c().currentPosition
        tap(R.id.playerBackButton)
        assertTrue(c().currentPosition < 1000)
        val before = at()
        tap(R.id.playerForwardButton)
        assertTrue(at() > before)
        tap(R.id.playPauseButton)
        assertTrue(AppHost.idleUntil { c().isPlaying })
        jumpToSecondChapter()
    }

    @Test
    fun preCachesTwoChaptersQueuedTogether() {
        start()
        // Both wait for the network; each caller hears of its own chapter
        val preCache = PreCacheAudioUseCase(WorkManager.getInstance(activity))
        val results = (1..2).map { GlobalScope.async { preCache("${AppHost.server.audioUrl()}books/$isbn/download?chapter=$it").first() } }
        AppHost.runWork()
        assertTrue(AppHost.idleUntil { results.all { it.isCompleted } })
        assertEquals(listOf(Result.Success, Result.Success), results.map { runBlocking { it.await() } })
    }

    @Test
    fun resumesFromThePositionSavedOnAnotherDevice() {
        // kati listened to "Jälg" up to 2 s on her other phone; the sync brings that bookmark here
        AppHost.server.api("kati", "POST", "user/bookmarks", """{"implicit_bookmarks":[{"isbn":"$isbn","location":2000.0,"chapter":null,
            "chapter_index":1,"timestamp":"${java.time.OffsetDateTime.now()}"}],"bookmarks":[]}""")
        start()
        openFromShelf()
        assertEquals(1, c().currentMediaItemIndex)
        assertTrue(c().currentPosition >= 2000)
    }

    @Test
    fun miniPlayerOpensThePlayerAndClosingKeepsThePosition() {
        start()
        openFromShelf()
        jumpToSecondChapter()
        back()
        assertTrue(AppHost.idleUntil { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.miniPlayerRv)?.run { isShown && childCount > 0 } == true })
        val mini = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.miniPlayerRv)
        assertEquals(listOf("Öine linn (audio): Jälg", "Jaan Tamm"), AppHost.texts(mini))
        tap(mini.getChildAt(0), 500)
        assertTrue(AppHost.idleUntil { top() is AudioPlayerFragment })
        back()
        AppHost.idleUntil { mini.isShown && mini.childCount > 0 }
        tap(mini.getChildAt(0).findViewById<View>(R.id.close_button))
        assertTrue(AppHost.idleUntil { !mini.isShown })
        AppHost.runWork()
        // The position (where Robolectric's instant audio has got to) is saved and synced
        assertTrue(AppHost.idleUntil { serverChapter() != null })
    }

    @Test
    fun listensFasterToTheEndAndMarksTheBookCompleted() {
        start()
        openFromShelf()
        // The speed setting reaches the service's player
        tap(R.id.playerSpeedButton)
        tap(R.id.speedUpButton, dialog())
        tap(R.id.speedUpButton, dialog())
        AppHost.idleUntil { c().playbackParameters.speed == 1.5f }
        assertEquals(1.5f, c().playbackParameters.speed)
        main().childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireDialog().cancel() // tap outside
        // At the end a Full account is offered the next book, which marks this one completed
        assertTrue(AppHost.idleUntil { top() !is AudioPlayerFragment || c().playbackState == androidx.media3.common.Player.STATE_ENDED })
        AppHost.idleUntil { main().childFragmentManager.fragments.any { it is ee.welvofen.raamat.ui.alert.AlertDialogFragment } }
        assertTrue(AppHost.texts(dialog()).contains("Raamat on lõppenud"))
        tap(R.id.positiveButton, dialog())
        AppHost.runWork()
        assertTrue(AppHost.idleUntil { AppHost.server.shelf("u-kati", "completed").contains(isbn) })
        assertTrue(AppHost.idleUntil { top() is ee.welvofen.raamat.ui.book.review.BookReviewFragment })
    }

    /** Opens the book's details from the search tab; idles until they are loaded. */
    private fun openDetails(title: String) {
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.searchFragment
        AppHost.idle()
        screen().requireView().findViewById<android.widget.EditText>(R.id.queryField).setText(title)
        AppHost.idleUntil { find(screen().requireView().findViewById(R.id.recyclerView), title) != null }
        tap(title, screen().requireView().findViewById(R.id.recyclerView))
        assertTrue(AppHost.idleUntil { runCatching { screen().requireView().findViewById<View>(R.id.readButton).isEnabled }.getOrDefault(false) })
    }

    @Test
    fun downloadsAnAudiobookOnMobileDataAndDeletesIt() {
        AppHost.mobileData()
        start()
        openDetails("Vana Tallinn")
        tap(R.id.downloadButton, screen().requireView())
        assertTrue(AppHost.idleUntil { runCatching { AppHost.texts(dialog()).contains("Allalaaditava faili suurus on 0.14.") }.getOrDefault(false) })
        tap(R.id.downloadButton, dialog())
        // The system starts the download service, which fetches each chapter; the button shows it done
        val button = screen().requireView().findViewById<ee.welvofen.raamat.widget.DownloadButton>(R.id.downloadButton)
        assertTrue(AppHost.idleUntil { AppHost.deliverStartedServices(); AppHost.runWork(); button.state == ee.welvofen.raamat.model.DownloadState.Done })
        assertEquals(2, java.io.File(activity.filesDir, "audiobooks").walk().count { it.name.endsWith(".exo") })
        // A downloaded audiobook's button offers to delete it
        tap(button)
        tap(R.id.positiveButton, dialog())
        assertTrue(AppHost.idleUntil { AppHost.deliverStartedServices(); button.state == ee.welvofen.raamat.model.DownloadState.Idle })
        assertTrue(AppHost.idleUntil { java.io.File(activity.filesDir, "audiobooks").walk().none { it.name.endsWith(".exo") } })
    }

    @Test
    fun cancelsADownloadWaitingForTheNetwork() {
        AppHost.mobileData()
        start()
        openDetails("Öine linn (audio)") // on her open shelf
        // The phone loses its network: the download it starts waits for it, in progress
        AppHost.network(false)
        tap(R.id.downloadButton, screen().requireView())
        val button = screen().requireView().findViewById<ee.welvofen.raamat.widget.DownloadButton>(R.id.downloadButton)
        assertTrue(AppHost.idleUntil { AppHost.deliverStartedServices(); button.state is ee.welvofen.raamat.model.DownloadState.Progress })
        // A running download's button offers to cancel it; "Katkesta" removes it
        tap(button)
        tap(R.id.negativeButton, dialog())
        assertTrue(AppHost.idleUntil { AppHost.deliverStartedServices(); button.state == ee.welvofen.raamat.model.DownloadState.Idle })
        // Nothing is left to resume once the network is back
        AppHost.network(true)
        AppHost.runWork()
        AppHost.idle(3000)
        assertTrue(java.io.File(activity.filesDir, "audiobooks").walk().none { it.name.endsWith(".exo") })
        assertEquals(ee.welvofen.raamat.model.DownloadState.Idle, button.state)
    }

    @Test
    fun stopsFromAHeadsetAndFromAnotherScreen() {
        start()
        openFromShelf()
        AppHost.deliverStartedServices() // playing, the session service was started in the foreground
        // The headset's STOP key reaches the service as a media button intent and pauses
        activity.startService(android.content.Intent(android.content.Intent.ACTION_MEDIA_BUTTON).setClass(activity, ee.welvofen.raamat.service.AudiobookPlaybackService::class.java)
            .putExtra(android.content.Intent.EXTRA_KEY_EVENT, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_STOP)))
        AppHost.deliverStartedServices()
        assertTrue(AppHost.idleUntil(3000) { !c().isPlaying })
        tap(R.id.playPauseButton)
        back()
        // Taking the book off the open shelf stops its playback: the mini-player goes
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.miniPlayerRv)?.isShown == true })
        val mini = activity.findViewById<View>(R.id.miniPlayerRv)
        find(activity.findViewById(R.id.booksContainer), "Öine linn (audio)")!!.let { v -> generateSequence(v) { it.parent as? View }.first { it.isLongClickable }.performLongClick() }
        AppHost.idle(1000)
        tap(R.id.removeFromOpenButton, dialog())
        assertTrue(AppHost.idleUntil { AppHost.deliverStartedServices(); !mini.isShown })
    }

    @Test
    fun listensToAPreviewWithoutBookmarkOrListeningEvents() {
        start("mari") // Free: "Vana Tallinn" is neither hers nor free
        openDetails("Vana Tallinn")
        tap(R.id.readButton, screen().requireView())
        // The 3 s preview plays (its player may connect only once it has played to the end)
        assertTrue(AppHost.idleUntil { (top() as? AudioPlayerFragment)?.mediaController?.run { isPlaying || playbackState == androidx.media3.common.Player.STATE_ENDED && currentPosition > 0 } == true })
        assertEquals(1, c().mediaItemCount)
        AppHost.deliverStartedServices()
        AppHost.runWork()
        val cache = java.io.File(activity.filesDir, "audiobooks")
        assertTrue(AppHost.idleUntil { cache.walk().any { it.name.endsWith(".exo") } })
        AppHost.removeTask()
        AppHost.runWork()
        assertTrue(AppHost.idleUntil { cache.walk().none { it.name.endsWith(".exo") } })
        assertFalse(AppHost.server.api("mari", "POST", "user/bookmarks", "{}").contains("9789985100032"))
        assertTrue(AppHost.server.events().none { it.toString().contains("audiobook_listening") })
    }
}
