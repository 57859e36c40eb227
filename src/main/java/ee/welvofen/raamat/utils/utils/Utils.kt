package ee.welvofen.raamat.utils.utils

import android.app.ActivityManager
import ee.welvofen.raamat.SMALL_DELAY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun importance(): Int =
    ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }.importance

/** True while this process has a visible foreground activity. */
fun isInForeground(): Boolean = importance() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

/** True while this process runs at least at service importance (e.g. a playing media service). */
fun isInServiceImportance(): Boolean = importance() <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE

/** The Maven build has no product flavors or debug variant: it is the live release build. */
fun isLiveDebugBuild(): Boolean = false

fun isTstFlavor(): Boolean = false

/**
 * Returns a function that runs [block] in [coroutineScope] once no further call came for
 * [waitMs]; each call cancels the pending run.
 */
fun debounce(waitMs: Long = SMALL_DELAY, coroutineScope: CoroutineScope, block: () -> Unit): () -> Unit {
    var job: Job? = null
    return {
        job?.cancel()
        job = coroutineScope.launch {
            delay(waitMs)
            block()
        }
    }
}
