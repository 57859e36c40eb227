// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.shared.util.asset): Asset, AssetRetriever — written from the
// app's calls only: a local file is opened as a zip container and its media type read from the "mimetype" entry.
package org.readium.r2.shared.util.asset

import android.content.ContentResolver
import java.io.Closeable
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.http.HttpClient

class Asset internal constructor(val mediaType: String, internal val zip: ZipFile) : Closeable {
    override fun close() = zip.close()
}

class AssetRetriever(private val contentResolver: ContentResolver, private val httpClient: HttpClient) {

    class RetrieveError(override val message: String, override val cause: Error? = null) : Error

    suspend fun retrieve(file: File): Try<Asset, RetrieveError> = withContext(Dispatchers.IO) {
        try {
            val zip = ZipFile(file)
            val type = zip.getEntry("mimetype")?.let { e -> zip.getInputStream(e).use { String(it.readBytes()).trim() } }
            Try.success(Asset(type ?: "application/zip", zip))
        } catch (e: Exception) {
            Try.failure(RetrieveError("Cannot open $file as a zip container", ThrowableError(e)))
        }
    }
}
