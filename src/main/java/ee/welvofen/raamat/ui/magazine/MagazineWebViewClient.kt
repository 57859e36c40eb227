/*
 * Serves magazine pages in a WebView by refetching some requests through OkHttp, so that every
 * refetched request carries the current hash in an x-signature header. shouldInterceptRequest
 * filters requests by method and URL and runs eligible ones synchronously through the client. A
 * successful reply is converted into a WebResourceResponse, and any other outcome returns null so
 * the WebView loads the resource itself. The hash and clear-history flag are mutable fields set
 * from outside, and the flag is consumed on the next finished page.
 */
package ee.welvofen.raamat.ui.magazine

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.IOException
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class MagazineWebViewClient(private val clearHistory: () -> Unit) : WebViewClient() {

    /**
     * When set, the next finished page triggers clearHistory once, and the flag then resets.
     */
    var toClearHistory = false
    var hash: String? = null

    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(MagazineInterceptor(getHash = { hash }))
        .apply {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            addInterceptor(interceptor)
        }
        .build()

    override fun onPageFinished(view: WebView?, url: String?) {
        if (toClearHistory) {
            clearHistory.invoke()
            toClearHistory = false
        }
        super.onPageFinished(view, url)
    }

    /**
     * The requested URL is loaded into the same view.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return false
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        if (shouldInterceptMethod(request.method) && shouldInterceptUrl(request.url.toString())) {
            try {
                val response = makeRequest(
                    url = request.url,
                    method = request.method,
                    headers = request.requestHeaders
                )
                // On success the WebView takes ownership of the body stream. Otherwise the
                // response is closed here and null falls through.
                if (response.isSuccessful) return response.toWebResourceResponse()
                response.close()
            } catch (e: IOException) {
                Timber.w(e)
            }
        }
        return null
    }

    private fun makeRequest(url: Uri, method: String, headers: Map<String, String>): Response {
        // Because it is added with map plus, the Host entry replaces an existing key spelled
        // exactly "Host".
        val requestHeaders = url.host?.let {
            headers + Pair("Host", it)
        } ?: headers
        val okHttpRequest = Request.Builder()
            .url(url.toString())
            .headers(requestHeaders.toHeaders())
            .method(method, null)
            .build()
        return httpClient.newCall(okHttpRequest).execute()
    }

    private class MagazineInterceptor(
        private val getHash: () -> String?,
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain) =
            chain.request().newBuilder()
                .addHeader("x-signature", getHash() ?: "")
                .build()
                .run(chain::proceed)
    }
}

internal fun shouldInterceptMethod(method: String) = method in listOf("GET", "OPTIONS")
internal fun shouldInterceptUrl(url: String) =
    listOf("blob", ".jpg", ".svg", ".css", ".woff2", ".js").none(url::contains)

/**
 * The MIME type drops parameters and the charset moves to its own field, so "text/html;
 * charset=utf-8" becomes "text/html" with "UTF-8". The reason phrase is always "OK".
 */
internal fun Response.toWebResourceResponse() = WebResourceResponse(
    body?.contentType()?.run { "$type/$subtype" },
    body?.contentType()?.charset()?.name(),
    code,
    "OK",
    headers.toMap(),
    body?.byteStream()
)
