package ee.welvofen.raamat

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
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

    fun start(): ActivityController<Activity> {
        System.setProperty("raamat.hosts", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // Android binds no service that the manifest leaves out: Firebase sessions' lifecycle service (aapt v1
        // merges no library manifests) is refused, as on a device, instead of connecting with a null binder.
        shadowOf(app).declareComponentUnbindable(ComponentName(app.packageName, "com.google.firebase.sessions.SessionLifecycleService"))
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            val type = Class.forName(it.name)
            if (!MediaSessionService::class.java.isAssignableFrom(type)) return@forEach
            val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app.packageName, it.name)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(type as Class<android.app.Service>, intent).create().get()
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

    fun screenshot(view: View, file: File): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
