package ee.welvofen.raamat

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.SharedPreferences
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.json.JSONObject
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import android.speech.tts.TextToSpeech
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowAudioTrack
import java.net.HttpURLConnection
import java.net.URL
import java.io.File
import java.time.Duration

/**
 * Plays the host's part for the app under Robolectric: the stand-in server on this machine (the
 * `raamat.hosts` setting points the app at it), the manifest's content providers and the binding of
 * the app's media session services, as Android would do them; then starts the launcher Activity.
 */
object AppHost {
    private var serverApp: Any? = null
    private var currentServer: StubServer? = null

    /** The stand-in server on its seed, a fresh one for each test (tests share one JVM; a test's changes stay its own). */
    val server: StubServer
        get() {
            val app = RuntimeEnvironment.getApplication()
            if (serverApp !== app) { currentServer?.stop(); currentServer = StubServer.start(0); serverApp = app }
            return currentServer!!
        }
    private val services = mutableListOf<org.robolectric.android.controller.ServiceController<*>>()

    /** The launcher Activity that [start] last started. */
    lateinit var controller: ActivityController<Activity>

    fun start(): ActivityController<Activity> {
        System.setProperty("raamat.hosts", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // The phone is online over Wi-Fi, unless the test gave it mobile data
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        if (cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) != true)
            online(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        // The device's ANDROID_ID, the same in every test as on one phone (the app's device id comes from it)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a7c9d2b4e63")
        // WorkManager's part: work-testing's WorkManager on the app's configuration, which runWork drives
        testWorkManager()
        // The previous test's app is gone: its services are destroyed, as the system would.
        services.forEach { runCatching { it.destroy() } }
        services.clear()
        // and its process with them: Media3's download services keep their DownloadManager in a static map for the process's life
        androidx.media3.exoplayer.offline.DownloadService.clearDownloadManagerHelpers()
        // and Firebase's apps and Messaging's token store, which it keeps in statics too
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches").apply { isAccessible = true }.invoke(null)
        started.clear()
        // Binding: each service the manifest declares answers with its own binder, as the system would.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            val type = Class.forName(it.name)
            val intents = listOfNotNull(
                Intent().setClassName(app.packageName, it.name),
                if (MediaSessionService::class.java.isAssignableFrom(type))
                    Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app.packageName, it.name) else null
            )
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(type as Class<android.app.Service>, intents.last()).create()
                .also { services += it }.get()
            for (intent in intents) {
                val binder = runCatching { service.onBind(intent) }.getOrNull() ?: continue
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app.packageName, it.name), binder)
            }
        }
        // Android binds no service that the manifest leaves out: Firebase sessions' lifecycle service (aapt v1
        // merges no library manifests) is refused, as on a device, instead of connecting with a null binder.
        shadowOf(app).declareComponentUnbindable(ComponentName(app.packageName, "com.google.firebase.sessions.SessionLifecycleService"))
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        return Robolectric.buildActivity(Activity::class.java).setup().also { controller = it; idle() }
    }

    /** Runs the main looper for [millis] of clock time while background work (network, disk) goes on. */
    fun idle(millis: Long = 3000) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Idles until [done] holds, for at most [millis]; slow machines need more than fixed pauses. */
    fun idleUntil(millis: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            idle(100)
        }
        return true
    }

    /** The text of every visible TextView under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Activity's main navigation host, its top screen, the home screen's own host and its shown screen. */
    fun main(activity: Activity) = activity.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment
    fun top(activity: Activity): androidx.fragment.app.Fragment = main(activity).childFragmentManager.primaryNavigationFragment!!
    fun home(activity: Activity) = top(activity).childFragmentManager.findFragmentById(R.id.homeNavHost) as androidx.navigation.fragment.NavHostFragment
    fun screen(activity: Activity): androidx.fragment.app.Fragment = home(activity).childFragmentManager.primaryNavigationFragment!!

    /** The view under [root] showing [text] (text or content description), found even if scrolled off. */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text || root.contentDescription?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * From the onboarding: taps login and plays the browser's part of AppAuth's sign-in. The device
     * has a browser; it opens the authorize URL on the stand-in sign-in server as [login] and hands
     * the redirect to the app's redirect receiver, as Android would. Idles until home shows.
     */
    fun signIn(login: String = "kati", activity: Activity = controller.get()): Activity {
        installBrowser()
        registerPush()
        activity.findViewById<View>(R.id.loginButton).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val redirect = browse(Uri.parse(openBrowser(request).dataString).buildUpon().appendQueryParameter("login_hint", login).build())
        handRedirect(activity, request, redirect)
        idle(4000)
        idleUntil { activity.findViewById<View>(R.id.loginButton)?.isShown != true }
        return activity
    }

    private lateinit var management: ActivityController<AuthorizationManagementActivity>

    /** The device's web browser, which AppAuth looks for. */
    fun installBrowser() {
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
            })
        }
    }

    /**
     * Play services' part: this device already has an FCM registration token, kept where Firebase
     * Messaging caches it (no Play services or Firebase servers here).
     */
    fun registerPush(token: String = "fcm-token-1") {
        val app = RuntimeEnvironment.getApplication()
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        @Suppress("DEPRECATION") val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|${app.getString(R.string.gcm_defaultSenderId)}|*",
            JSONObject(mapOf("token" to token, "appVersion" to "$version", "timestamp" to System.currentTimeMillis())).toString()).commit()
    }

    /** Starts AppAuth's management Activity for [request]; returns the browser intent it starts. */
    fun openBrowser(request: Intent): Intent {
        management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request).setup()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** The browser's request: the Location the sign-in server redirects to. */
    fun browse(url: Uri): Uri {
        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location")).also { connection.disconnect() }
    }

    /** Android opens [redirect] in AppAuth's receiver, which brings back the management Activity with its result. */
    fun handRedirect(activity: Activity, request: Intent, redirect: Uri) {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).create()
        management.pause().stop().newIntent(shadowOf(app).nextStartedActivity).restart().start().resume()
        val shadow = shadowOf(management.get())
        shadowOf(activity).receiveResult(request, shadow.resultCode, shadow.resultIntent)
    }

    /** Gives the app work-testing's WorkManager (with the app's own Configuration); [start] does. */
    fun testWorkManager() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
    }

    /** Android runs the app's enqueued work once its constraints (network) are met and initial delays are over, then the next links of its chains. */
    fun runWork() {
        val app = RuntimeEnvironment.getApplication()
        repeat(3) {
            WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(listOf(WorkInfo.State.ENQUEUED))).get().forEach {
                WorkManagerTestInitHelper.getTestDriver(app)!!.apply { setAllConstraintsMet(it.id); setInitialDelayMet(it.id) }
            }
            idleUntil { WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(listOf(WorkInfo.State.RUNNING))).get().isEmpty() }
            idle(1500)
        }
    }

    /** Where Firebase Messaging keeps this phone's token and its queued topic operations. */
    fun fcmStore(): SharedPreferences {
        val messaging = FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.declaredFields.first { it.type.simpleName == "Store" }.apply { isAccessible = true }.get(messaging)
        return store.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(store) as SharedPreferences
    }

    /** FCM's part when it gives this phone a new [token]: Firebase Messaging keeps it (then FCM calls onNewToken). */
    fun newPushToken(token: String) {
        val app = RuntimeEnvironment.getApplication()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toString()
        fcmStore().edit().putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
            JSONObject(mapOf("token" to token, "appVersion" to version, "timestamp" to System.currentTimeMillis())).toString()).commit()
    }

    /** Android creates [type] when the app starts it and hands its own binder to the app's plain bindService. */
    fun bindService(type: Class<out android.app.Service>) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, type)
        val service = Robolectric.buildService(type, intent).create().also { services += it }.get() // destroyed with this app, as [start] does
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), service.onBind(intent))
    }

    /** The system's speech service connects: the newest TextToSpeech reports that it is ready. */
    fun speechReady() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)

    private var splashExit: android.window.SplashScreen.OnExitAnimationListener? = null

    /** The system's splash screen for the Activities started after this: it keeps their exit listener (Robolectric's drops it) for [endSplash]. */
    fun keepSplash() = RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: android.app.Activity, state: android.os.Bundle?) =
            org.robolectric.shadows.ShadowActivity::class.java.getDeclaredField("splashScreen").run { isAccessible = true
                set(shadowOf(activity), object : android.window.SplashScreen {
                    override fun setOnExitAnimationListener(listener: android.window.SplashScreen.OnExitAnimationListener) { splashExit = listener }
                    override fun clearOnExitAnimationListener() { splashExit = null }
                    override fun setSplashScreenTheme(themeId: Int) {}
                }) }
        override fun onActivityCreated(activity: android.app.Activity, state: android.os.Bundle?) {}
        override fun onActivityStarted(activity: android.app.Activity) {}
        override fun onActivityResumed(activity: android.app.Activity) {}
        override fun onActivityPaused(activity: android.app.Activity) {}
        override fun onActivityStopped(activity: android.app.Activity) {}
        override fun onActivitySaveInstanceState(activity: android.app.Activity, state: android.os.Bundle) {}
        override fun onActivityDestroyed(activity: android.app.Activity) {}
    })

    /** The first frame has drawn: the system lays its splash view over [activity] and hands it to the splash's exit listener. */
    fun endSplash(activity: android.app.Activity = controller.get()) {
        val type = android.window.SplashScreenView::class.java
        val builder = Class.forName(type.name + "\$Builder").getConstructor(android.content.Context::class.java).newInstance(activity)
        val view = builder.javaClass.getMethod("build").invoke(builder) as android.window.SplashScreenView
        (activity.window.decorView as ViewGroup).addView(view)
        type.getMethod("attachHostWindow", android.view.Window::class.java).invoke(view, activity.window)
        splashExit!!.onSplashScreenExit(view)
        idle()
    }

    /** The user answers the app's last runtime permission request: the system grants the permissions or not and hands the result back. */
    fun answerPermissions(grant: Boolean, activity: android.app.Activity = controller.get()) {
        val request = shadowOf(activity).lastRequestedPermission
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                IntArray(request.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        android.app.Activity::class.java.getDeclaredMethod("dispatchActivityResult", String::class.java, Int::class.java, Int::class.java, Intent::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(activity, "@android:requestPermissions:", request.requestCode, android.app.Activity.RESULT_OK, result, "permissions")
        idle(500)
    }

    private var audioBudgetUs = 0L
    private var audioAt = 0L

    /**
     * The phone's speaker: audio the app writes plays in the looper clock's time, as on a device,
     * not all at once (Robolectric's AudioTrack takes any amount at once). Blocks the writer at most ~2 s.
     */
    fun realTimeAudio() = ShadowAudioTrack.addAudioDataListener { _, data, format ->
        val us = data.size * 1_000_000L / (format.sampleRate * format.channelCount * 2)
        repeat(400) {
            val now = android.os.SystemClock.uptimeMillis()
            audioBudgetUs = minOf(audioBudgetUs + maxOf(now - audioAt, 0) * 1000, 300_000)
            audioAt = now
            if (audioBudgetUs >= us) { audioBudgetUs -= us; return@addAudioDataListener }
            Thread.sleep(5)
        }
    }

    private var startId = 0
    private val started = mutableSetOf<android.app.Service>()

    /**
     * The system hands each intent the app started (startService / startForegroundService) to the service it
     * resolves to, and lists the services started and not stopped as running (ActivityManager.getRunningServices).
     */
    fun deliverStartedServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name
            services.map { it.get() }.firstOrNull { it.javaClass.name == name }?.also { started += it }?.onStartCommand(intent, 0, ++startId)
        }
        started.removeAll { shadowOf(it).isStoppedBySelf }
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setServices(started.map {
            android.app.ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it.javaClass); this.started = true }
        })
    }

    /** The user swipes the app away from the recent tasks: the system tells the started services (onTaskRemoved). */
    fun removeTask() = started.toList().forEach { it.onTaskRemoved(Intent()) }

    /** The phone's active network is mobile data. */
    fun mobileData() = online(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)

    /** The phone's active network reaches the internet over [transport] (a phone's usual state; Robolectric's has no internet). */
    private fun online(transport: Int) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(transport)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    private var network: Pair<android.net.Network, android.net.NetworkInfo>? = null

    /** The network goes away, or comes back: the system tells the registered network callbacks. */
    fun network(connected: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        if (!connected) network = cm.activeNetwork!! to cm.activeNetworkInfo!!
        val (net, info) = network!!
        shadowOf(cm).setActiveNetworkInfo(if (connected) info else null)
        shadowOf(cm).networkCallbacks.toList().forEach { if (connected) it.onAvailable(net) else it.onLost(net) }
        idle()
    }

    fun screenshot(view: View, file: File): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
