/*
 * Builds the Media3 playlist for one audiobook from the locally stored book and chapter rows.
 * invoke loads the book, reads its chapter content and, if none is stored, calls the refresh use
 * case once and reads the content again. Each chapter becomes a MediaItem whose metadata holds a
 * localized title, the author as artist and the artwork URI. Its request metadata holds the
 * download URI plus ISBN and duration extras. All outcomes are returned as a sealed Result instead
 * of being thrown.
 */
package ee.welvofen.raamat.usecase.audioplayer

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.data.local.BookContentDao
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.ui.book.getAudiobookTitle
import ee.welvofen.raamat.usecase.book.RefreshBookUseCase
import javax.inject.Inject

@Reusable
class GetMediaItemsForBookUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bookDao: BookDao,
    private val bookContentDao: BookContentDao,
    private val refreshBookUseCase: RefreshBookUseCase
) {
    /**
     * On success, the items keep the order in which the DAO returns the chapters.
     */
    sealed interface Result {
        data class Success(
            val mediaItems: List<MediaItem>
        ) : Result

        data class Failure(val error: Exception) : Result
    }
    
    suspend operator fun invoke(isbn: String): Result {
        return try {
            // This return leaves invoke directly, so a missing book gives Failure without touching
            // the chapter table.
            val book = bookDao.getBook(isbn)?.toModel()
                ?: return Result.Failure(IllegalStateException("Book not found"))
            
            // The media ID joins the ISBN and chapter ID, so ISBN "123" with chapter 4 gives
            // "123-4", unique per chapter within the book.
            val mediaItems = bookContentDao.getBookContent(isbn)
                .content
                .ifEmpty {
                    // The refresh runs only when the stored list is empty, and the list is then
                    // re-read from the DAO rather than taken from the refresh call.
                    refreshBookUseCase(isbn)
                    
                    bookContentDao.getBookContent(isbn)
                        .content
                        .ifEmpty {
                            // ifEmpty is inline, so this return exits invoke itself and skips the
                            // mapping and Success.
                            return Result.Failure(IllegalStateException("Book has no chapters"))
                        }
                }
                .map { bookContentEntity ->
                    MediaItem.Builder()
                        .setMediaId("$isbn-${bookContentEntity.chapterId}")
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setTitle(
                                    context.getAudiobookTitle(
                                        bookTitle = book.title,
                                        chapterId = bookContentEntity.chapterId.toLong(),
                                        chapterName = bookContentEntity.chapterName,
                                        authorName = book.mainAuthor?.name
                                    )
                                )
                                .setArtist(book.mainAuthor?.name)
                                .setArtworkUri(book.pictureUrl?.let(Uri::parse))
                                .build()
                        )
                        .setRequestMetadata(
                            MediaItem.RequestMetadata.Builder()
                                .setMediaUri(getRemoteUrl(isbn, bookContentEntity.chapterId))
                                .setExtras(
                                    bundleOf(
                                        EXTRA_ISBN to isbn,
                                        EXTRA_DURATION to bookContentEntity.lengthInSeconds
                                    )
                                )
                                .build()
                        )
                        .build()
                }
            Result.Success(mediaItems)
        } catch (e: Exception) {
            // Exceptions from the DAOs, the refresh or the item building all end up here as
            // Failure.
            Result.Failure(e)
        }
    }
}
