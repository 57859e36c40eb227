/*
 * Builds a media3 MediaItem that plays a book's preview audio, taking title, author, artwork and
 * preview URL from the locally stored book. The request extras carry the ISBN and a preview flag.
 * isPreviewResource reads that flag back, so player code can tell preview items from others. A
 * missing book or any exception while building is returned as Failure rather than thrown.
 */
package ee.welvofen.raamat.usecase.audioplayer

import android.content.Context
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.ui.book.getAudiobookTitle
import javax.inject.Inject

/**
 * The key is private to this file, so the flag is written by the use case and read only through
 * isPreviewResource.
 */
private const val EXTRA_IS_PREVIEW = "EXTRA_IS_PREVIEW"

@Reusable
class GetMediaItemForBookPreviewUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bookDao: BookDao,
) {
    sealed interface Result {
        data class Success(val mediaItem: MediaItem) : Result
        data class Failure(val error: Exception) : Result
    }

    suspend operator fun invoke(isbn: String): Result = try {
        // A missing book is turned into an exception so that the catch below reports it as
        // Failure.
        val book = bookDao.getBook(isbn)?.toModel() ?: throw IllegalStateException("Book not found")

        Result.Success(
            mediaItem = MediaItem.Builder()
                .setMediaId("$isbn-${book.previewUrl}")
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(
                            context.getAudiobookTitle(
                                book.title,
                                null,
                                null,
                                book.mainAuthor?.name
                            )
                        )
                        .setArtist(book.mainAuthor?.name)
                        .setArtworkUri(book.pictureUrl?.toUri())
                        .build()
                )
                .setRequestMetadata(
                    MediaItem.RequestMetadata.Builder()
                        .setMediaUri(book.previewUrl?.toUri())
                        .setExtras(
                            bundleOf(
                                EXTRA_ISBN to isbn,
                                EXTRA_IS_PREVIEW to true
                            )
                        )
                        .build()
                )
                .build()
        )
    } catch (e: Exception) {
        Result.Failure(error = e)
    }
}

/**
 * Returns false for a null item, for missing request metadata or extras, and for items without the
 * flag, since Bundle.getBoolean defaults to false.
 */
fun MediaItem?.isPreviewResource(): Boolean = this
    ?.requestMetadata
    ?.extras
    ?.getBoolean(EXTRA_IS_PREVIEW)
    ?: false
