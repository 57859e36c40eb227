package ee.welvofen.raamat

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/**
 * Plays the host's part for the app under Robolectric: the stand-in server on this machine (the
 * `raamat.hosts` setting points the app at it), the manifest's content providers and the binding of
 * the app's media session services, as Android would do them; then starts the launcher Activity.
 */
object AppHost {
    val server: StubServer by lazy { StubServer.start(0) }

    private val services = mutableListOf<android.app.Service>()

    fun start(): ActivityController<Activity> {
        System.setProperty("raamat.hosts", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // The device's ANDROID_ID, the same in every test as on one phone (the app's device id comes from it)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a7c9d2b4e63")
        // Android binds no service that the manifest leaves out: Firebase sessions' lifecycle service (aapt v1
        // merges no library manifests) is refused, as on a device, instead of connecting with a null binder.
        shadowOf(app).declareComponentUnbindable(ComponentName(app.packageName, "com.google.firebase.sessions.SessionLifecycleService"))
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // A new test is a new process: the last one's services are gone (their media sessions released)
        services.onEach { runCatching { it.onDestroy() } }.clear()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            val type = Class.forName(it.name)
            if (!MediaSessionService::class.java.isAssignableFrom(type)) return@forEach
            val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app.packageName, it.name)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(type as Class<android.app.Service>, intent).create().get()
            services += service
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app.packageName, it.name), service.onBind(intent)
            )
        }
        return Robolectric.buildActivity(Activity::class.java).setup().also { idle() }
    }

    /** Runs the main looper for [millis] of clock time while background work (network, disk) goes on. */
    fun idle(millis: Long = 3000) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The text of every visible TextView under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Gives the app work-testing's WorkManager (with the app's own Configuration); call before [start]. */
    fun testWorkManager() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
    }

    /** Android runs the app's enqueued work once its constraints (network) are met, then the next links of its chains. */
    fun runWork() {
        val app = RuntimeEnvironment.getApplication()
        repeat(3) {
            WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(listOf(WorkInfo.State.ENQUEUED))).get()
                .forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
            idle(1500)
        }
    }

    fun screenshot(view: View, file: File): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
