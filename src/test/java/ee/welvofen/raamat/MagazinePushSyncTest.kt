/*
 * Covers what runs outside the book screens: the magazine WebView, FCM messages and tokens,
 * notification permission prompts, analytics and crash-reporting files, and WorkManager sync
 * between the local database and AppHost.server. The tests use Robolectric shadows to inspect the
 * WebView, notifications, permission requests and toasts. They open the app's SQLite database
 * directly to plant or read rows. Workers are built through the application's own worker factory,
 * so their dependencies are wired as in the app. Server state is read back through AppHost.server
 * after runWork lets queued work finish.
 */
package ee.welvofen.raamat

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.service.FirebaseMessagingService
import ee.welvofen.raamat.ui.magazine.MagazineFragment
import ee.welvofen.raamat.ui.dashboard.adapter.MagazinesViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.firebase.messaging.RemoteMessage
import android.database.sqlite.SQLiteDatabase
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.gson.JsonParser
import ee.welvofen.raamat.usecase.review.SyncReviewsWorker
import ee.welvofen.raamat.usecase.reader.bookmark.SyncBookmarksWorker
import ee.welvofen.raamat.usecase.user.SyncProfileWorker

/** Magazines, push notifications, background sync and the events the app reports. */
@RunWith(RobolectricTestRunner::class)
class MagazinePushSyncTest {
    /**
     * Getters, so each use reads AppHost's and Robolectric's current objects instead of values
     * captured when the test class was created.
     */
    private val server get() = AppHost.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Starts the app host, signs the login in and returns the activity.
     */
    private fun signedIn(login: String): Activity = AppHost.start().let { AppHost.signIn(login) }

    /** Scrolls the dashboard to its magazines row and taps the first magazine. */
    private fun tapMagazine(a: Activity) {
        val list = AppHost.screen(a).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Scrolls each position into view, because an unbound row has no holder, until it finds
        // the magazines row; first throws if the feed has none.
        val at = (0 until list.adapter!!.itemCount).first {
            list.scrollToPosition(it); AppHost.idle(300); list.findViewHolderForAdapterPosition(it) is MagazinesViewHolder
        }
        // Clicks the first magazine in that row's own nested list, then idles while the magazine
        // screen opens.
        list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        AppHost.idle(2000)
    }

    /**
     * A minimal main-frame GET request with no headers, enough to hand to the WebView client's
     * shouldInterceptRequest.
     */
    private fun get(url: String): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame(): Boolean = true
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = false
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = mapOf()
    }

    @Test
    fun readsSignedMagazine() {
        val a = signedIn("kati")
        tapMagazine(a)
        val fragment = AppHost.screen(a) as MagazineFragment
        val web = fragment.requireView().findViewById<WebView>(R.id.webView)!!
        val url = server.baseUrl() + "files/magazines/101/"
        // The WebView loads the magazine's folder under the server's base URL.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The WebView asks the app's client for the page; it fetches it with the magazine's signature
        val page = shadowOf(web).webViewClient.shouldInterceptRequest(web, get(url))!!
        assertEquals(200, page.statusCode)
        assertTrue(page.data.reader().readText().contains("Kodu ja Aed"))
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("Kodu ja Aed", toolbar.title)
        // The toolbar's contents and archive items call the page's script through javascript:
        // URLs, which become the last loaded URL.
        toolbar.menu.performIdentifierAction(R.id.contents, 0)
        AppHost.idle(500)
        assertEquals("javascript:MobileAPI.toggleNavigation()", shadowOf(web).lastLoadedUrl)
        toolbar.menu.performIdentifierAction(R.id.archive, 0)
        AppHost.idle(500)
        assertEquals("javascript:MobileAPI.toggleArchive()", shadowOf(web).lastLoadedUrl)
        // With two history entries, back goes back inside the WebView once and stays on the
        // magazine destination.
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory(url + "2.html")
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals(R.id.magazine, AppHost.home(a).navController.currentDestination!!.id)
        // Leaving the screen logs the reading time, which reaches the server
        AppHost.controller.pause()
        AppHost.runWork()
        val event = server.events().last()
        assertEquals("magazine_reading", event["type"].asString)
        assertEquals("101", event["data"].asJsonObject["id"].asString)
        assertEquals("kati", event["account"].asString)
        // With no page left to go back to, one press leaves the magazine
        AppHost.controller.resume()
        a.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        assertTrue(AppHost.home(a).navController.currentDestination!!.id != R.id.magazine)
    }

    @Test
    fun bookPushShowsNotificationWithDeepLink() {
        AppHost.start()
        // Built through Robolectric so the service's onCreate runs before the message is
        // delivered.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // The bundle makes a RemoteMessage with a notification title and body plus data fields for
        // the type and the ISBN.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Uus raamat", "gcm.n.body" to "Öine linn",
            "type" to "book", "isbn" to "9789985000028")))
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // single() also asserts that exactly one notification was posted.
        val n = shadowOf(manager).allNotifications.single()
        assertEquals(FirebaseMessagingService.CHANNEL_ID, n.channelId)
        assertTrue(manager.getNotificationChannel(FirebaseMessagingService.CHANNEL_ID) != null)
        assertEquals("Uus raamat", n.extras.getCharSequence("android.title").toString())
        // The notification's content intent carries a Navigation deep link, whose arguments travel
        // in the extras bundle under the library's key.
        val deepLink = shadowOf(n.contentIntent).savedIntents.last()
        assertEquals("9789985000028", deepLink.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getString("isbn"))
    }

    @Test
    fun opensBookFromNotification() {
        signedIn("kati")
        // The tray's notification, tapped, starts the launcher with the message data as extras
        val intent = Intent(app, Activity::class.java).putExtra("type", "book").putExtra("isbn", "9789985000028")
        // setup runs the activity through create, start and resume; the idle gives navigation to
        // the book details time to finish.
        val a = Robolectric.buildActivity(Activity::class.java, intent).setup().get()
        AppHost.idle(4000)
        assertEquals(R.id.bookDetails, AppHost.home(a).navController.currentDestination!!.id)
        assertTrue(AppHost.texts(a.window.decorView).contains("Öine linn"))
    }

    @Test
    fun registersPushTokenWithAccount() {
        signedIn("kati")
        // FCM's part: a new token for this phone, which Firebase keeps, is handed to the app
        AppHost.newPushToken("fcm-1")
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onNewToken("fcm-1")
        AppHost.runWork()
        // A device's fcm_id may be JSON null, and such entries are skipped by the match.
        assertTrue(server.account("kati")["devices"].asJsonArray.any { it.asJsonObject["fcm_id"]?.takeIf { f -> !f.isJsonNull }?.asString == "fcm-1" })
        // Firebase queues topic subscriptions in its own preferences; both topic entries must be
        // in that queue.
        val topics = AppHost.fcmStore().getString("topic_operation_queue", "")!!
        assertTrue(topics, topics.contains("S!book") && topics.contains("S!new_book"))
    }

    /** Once the splash has ended, the dashboard asks for the notification permission; a refusal is told. */
    @Test
    fun asksNotificationPermissionAfterSplash() {
        val a = askedForNotifications()
        // Only POST_NOTIFICATIONS is requested. A refusal adds exactly one toast, with the
        // permission-required text.
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        val toasts = ShadowToast.shownToastCount()
        AppHost.answerPermissions(false)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(a.getString(R.string.permission_notification_required), ShadowToast.getTextOfLatestToast())
    }

    /** Signs in once the system has ended the splash; returns when the dashboard has asked for the notification permission. */
    private fun askedForNotifications(): Activity {
        // keepSplash before start and endSplash after means sign-in happens once the splash has
        // ended, which is when the dashboard asks.
        AppHost.keepSplash()
        AppHost.start()
        AppHost.endSplash()
        val a = AppHost.signIn("kati")
        // Waits until the activity has requested a permission.
        assertTrue(AppHost.idleUntil { shadowOf(a).lastRequestedPermission != null })
        return a
    }

    /** A refusal the system would explain is asked again when the user comes back; once granted, no more. */
    @Test
    fun asksNotificationPermissionAgainOnlyAfterExplainableRefusal() {
        val a = askedForNotifications()
        // Compares request objects by identity: a different object after a pause and resume means
        // the permission was asked for again.
        fun askedOnReturn(): Boolean {
            val last = shadowOf(a).lastRequestedPermission
            AppHost.controller.pause().resume()
            AppHost.idle(1000)
            return shadowOf(a).lastRequestedPermission !== last
        }
        // With the rationale flag set, the next refusal counts as one the system would explain.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS, true)
        AppHost.answerPermissions(false)
        assertTrue(askedOnReturn())
        val toasts = ShadowToast.shownToastCount()
        AppHost.answerPermissions(true)
        // After a grant, a return asks nothing and no toast appears.
        assertTrue(!askedOnReturn())
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    /** A Free user who taps a magazine gets the subscription offer instead. */
    @Test
    fun freeUserGetsSubscriptionOfferForMagazine() {
        val a = signedIn("mari")
        tapMagazine(a)
        // The magazine tap leads to the alert destination, whose dialog shows the subscription
        // title.
        assertEquals(R.id.alert, AppHost.home(a).navController.currentDestination!!.id)
        assertTrue(AppHost.texts((AppHost.home(a).childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView).contains(a.getString(R.string.dashboard_subscription_dialog_title)))
    }

    /** Signing in reports to Facebook's App Events (kept on the phone when the app stops; no Facebook server here) and gives Crashlytics the user. */
    @Test
    fun reportsAnalyticsAndCrashUser() {
        // Whole seconds, the unit the log time is compared in, so only events from this run count.
        val since = System.currentTimeMillis() / 1000
        AppHost.start()
        // The SDKs are set up once a JVM and live on from earlier tests: as on a fresh phone, Crashlytics has no user yet
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().run { setUserId(""); setCustomKey("email", "") }
        AppHost.signIn("kati")
        // Stopping the activity makes App Events persist its queue to the file read below.
        AppHost.controller.pause().stop()
        val events = java.io.File(com.facebook.FacebookSdk.getApplicationContext().filesDir, "AppEventsLogger.persistedevents")
        val crash = com.google.firebase.FirebaseApp.getInstance().applicationContext.filesDir.resolve(".crashlytics.v3")
        // Reads the most recently modified file of that name under the Crashlytics directory, or
        // an empty string if there is none.
        fun newest(name: String) = crash.walk().filter { it.name == name }.maxByOrNull { it.lastModified() }?.readText() ?: ""
        // Looks for a login-success event whose log time is at or after since, so events left by
        // earlier tests are ignored.
        fun logged() = Regex("registration_login_success[^}]*_logTime\\\":(\\d+)").findAll(events.takeIf { it.exists() }?.readText(Charsets.ISO_8859_1) ?: "")
            .any { it.groupValues[1].toLong() >= since }
        // Waits until the event is logged, the user id is saved and the keys hold the email.
        assertTrue(AppHost.idleUntil { logged() && newest("user-data") == "{\"userId\":\"u-kati\"}" && newest("keys").contains("kati@example.com") })
    }

    @Test
    fun syncsBookshelfBothWays() {
        signedIn("kati")
        AppHost.runWork()
        // Flattens every column of every open_book row into one list, so the ISBN is found
        // whichever column holds it.
        val open = db().use { it.rawQuery("SELECT * FROM open_book", null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { i -> c.getString(i) } else null }.toList().flatten() } }
        assertTrue(open.toString(), "9789985000028" in open)
        // Put away on this phone: the next sync (the dashboard's resume) tells the server
        db().use { it.execSQL("UPDATE open_book SET isDeleted = 1, timeUpdate = ? WHERE bookIsbn = ?", arrayOf(ZonedDateTime.now(ZoneOffset.UTC).toString(), "9789985000028")) }
        AppHost.controller.pause().resume()
        AppHost.runWork()
        // The server's open shelf must now list that book with deleted set.
        val shelf = JsonParser.parseString(server.api("kati", "POST", "books/userbooks", "{}")).asJsonObject["open"].asJsonArray.map { it.asJsonObject }
        assertTrue(shelf.single { it["book"].asJsonObject["isbn"].asString == "9789985000028" }["deleted"].asBoolean)
    }

    /** Runs worker [W] as WorkManager builds it: through the Application's HiltWorkerFactory. */
    private inline fun <reified W : ListenableWorker> runWorker(): ListenableWorker.Result =
        TestListenableWorkerBuilder<W>(app).setWorkerFactory((app as Application).workManagerConfiguration.workerFactory).build().startWork().get()

    /**
     * Opens the app's database named "application" read-write; each caller closes it with use.
     */
    private fun db() = SQLiteDatabase.openDatabase(app.getDatabasePath("application").path, null, SQLiteDatabase.OPEN_READWRITE)

    @Test
    fun syncsBookmarksProfileEditsAndReviewsToServer() {
        signedIn("kati")
        db().use {
            // needForSync 1 marks the review as waiting to be sent. The bookmark goes in with
            // is_synchronized 0, and the name is edited directly in the user row.
            it.execSQL("INSERT OR REPLACE INTO review (bookIsbn, userId, rating, comment, time, needForSync) VALUES (?, ?, ?, ?, ?, 1)",
                arrayOf("9789985000035", "u-kati", 4, "Väga hea", "2024-06-01T10:00:00Z"))
            it.execSQL("UPDATE user SET firstName = ? WHERE userId = ?", arrayOf("Katrin", "u-kati"))
            it.execSQL("INSERT INTO bookmark (book_isbn, location, chapter, chapterIndex, timestamp, is_synchronized) VALUES (?, ?, ?, ?, ?, 0)",
                arrayOf("9789985000028", 0.4, "Teine peatükk", 1, "2024-06-01T10:00:00Z"))
        }
        // Each worker must report success, and the server must then hold that change: the bookmark
        // chapter, the new first name and the review text.
        assertEquals(ListenableWorker.Result.success(), runWorker<SyncBookmarksWorker>())
        assertTrue(server.api("kati", "POST", "user/bookmarks", "{}").contains("Teine peatükk"))
        assertEquals(ListenableWorker.Result.success(), runWorker<SyncProfileWorker>())
        assertEquals("Katrin", JsonParser.parseString(server.api("kati", "GET", "account/profile", "")).asJsonObject["first_name"].asString)
        assertEquals(ListenableWorker.Result.success(), runWorker<SyncReviewsWorker>())
        assertTrue(server.api("kati", "GET", "books/9789985000035/reviews", "").contains("Väga hea"))
    }
}
