/*
 * Turns a WebView's page-load progress callbacks into a Flow of percentages, with its own chrome
 * client installed only while the flow is collected.
 */
package ee.welvofen.raamat.ui.magazine

import android.webkit.WebChromeClient
import android.webkit.WebView

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun WebView.observeProgress(): Flow<Int> = callbackFlow {
    val progressClient = object: WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            trySend(newProgress)
        }
    }
    // Replaces any chrome client already set on the view.
    webChromeClient = progressClient
    awaitClose { webChromeClient = null }
}
