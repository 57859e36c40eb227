/*
 * Reads the media3 download index to tell whether an audiobook is fully downloaded and how many
 * bytes it holds, matching downloads to a book by the ISBN prefix of each request id. Both queries
 * run on the IO dispatcher and close the cursor on every return path, and the observer polls the
 * byte count.
 */
package ee.welvofen.raamat.utils.extensions

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kotlin.coroutines.coroutineContext

val Download.audiobookIsbn: String
    get() {
        // The text before the first '-', so id "123-4" gives "123"; an id with no '-' is returned
        // whole.
        return request.id.split('-').first()
    }

suspend fun DownloadManager.isAudioBookDownloaded(isbn: String): Boolean = withContext(Dispatchers.IO) {
    val downloads = downloadIndex.getDownloads()
    if (downloads.count == 0) {
        downloads.close()
        return@withContext false
    }

    var isDownloaded = false
    if (downloads.moveToFirst()) {
        do {
            downloads.download.run {
                if (audiobookIsbn == isbn) {
                    // Any matching download that is not completed returns false at once; with no
                    // matching download the result also stays false.
                    isDownloaded = (state == Download.STATE_COMPLETED)
                    if (!isDownloaded) {
                        downloads.close()
                        return@withContext false
                    }
                }
            }
        } while (downloads.moveToNext())
    }

    downloads.close()

    return@withContext isDownloaded
}

suspend fun DownloadManager.getAudiobookBytesDownloaded(isbn: String): Long = withContext(Dispatchers.IO) {
    val downloads = downloadIndex.getDownloads()

    var bytesDownloaded = 0L
    if (downloads.moveToFirst()) {
        do {
            downloads.download.run {
                if (audiobookIsbn == isbn) {
                    // Adds up the bytes of every download sharing this ISBN.
                    bytesDownloaded += this.bytesDownloaded
                }
            }
        } while (downloads.moveToNext())
    }

    downloads.close()

    return@withContext bytesDownloaded
}

fun DownloadManager.observeAudiobookBytesDownloaded(isbn: String): Flow<Long> = flow {
    while (coroutineContext.isActive) {
        emit(getAudiobookBytesDownloaded(isbn))
        // Emits every 700 ms until the collecting coroutine is cancelled.
        delay(700L)
    }
}
