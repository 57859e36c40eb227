/*
 * Maps book ISBNs and generated names to files under the app's private files and cache
 * directories, creating those directories once when the service is built. Book and preview files
 * are named "<isbn>.epub", so lookups, existence checks and cleanup all rely on that naming.
 */
package ee.welvofen.raamat.service

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.utils.extensions.getExtension
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.io.nameWithoutExtension

class FileService @Inject constructor(@ApplicationContext private val context: Context, private val contentResolver: ContentResolver) {

    val audiobooksDirectory = File(context.filesDir, "audiobooks")
    private val booksDirectory = File(context.filesDir, "books")
    /**
     * Previews sit under cacheDir, which the system may clear when storage runs low, unlike the
     * filesDir directories.
     */
    private val bookPreviewsDirectory = File(context.cacheDir, "book_previews")
    private val userProfilePictureDirectory = File(context.filesDir, "user_profile_picture")

    /**
     * mkdirs returns false when a directory already exists; the result is ignored, so this is
     * harmless on every construction.
     */
    init {
        // Make sure directories exist
        audiobooksDirectory.mkdirs()
        booksDirectory.mkdirs()
        bookPreviewsDirectory.mkdirs()
        userProfilePictureDirectory.mkdirs()
    }

    fun getBookFile(isbn: String): File {
        return File(booksDirectory, "$isbn.epub")
    }

    fun getBookPreviewFile(isbn: String): File {
        return File(bookPreviewsDirectory, "$isbn.epub")
    }

    fun checkFileExists(isbn: String): Boolean {
        return getBookFile(isbn).exists()
    }

    /**
     * Deletes every file whose name without its extension is not in excludeIsbns; keeping ["123"]
     * removes 456.epub and keeps 123.epub. listFiles returns null when the directory can't be
     * read, and then nothing is deleted.
     */
    fun deleteEbookFiles(excludeIsbns: List<String>) {
        booksDirectory.listFiles()?.forEach {
            if (!excludeIsbns.contains(it.nameWithoutExtension)) {
                it.delete()
            }
        }
    }

    /**
     * Only builds a unique .jpg path in the cache root; no file is created on disk.
     */
    fun generateImageCaptureFile(): File {
        val filename = UUID.randomUUID().toString()
        return File(context.cacheDir, "${filename}.jpg")
    }

    fun generateUserProfilePictureFilename(uri: Uri): String {
        // Falls back to "jpg" when no extension is found for the uri.
        val fileExtension = contentResolver.getExtension(uri) ?: "jpg"
        return "${java.util.UUID.randomUUID()}.${fileExtension}"
    }

    fun getUserProfilePictureFile(name: String): File {
        return File(userProfilePictureDirectory, name)
    }
}
