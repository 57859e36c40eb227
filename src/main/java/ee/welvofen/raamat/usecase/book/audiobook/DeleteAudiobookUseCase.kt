/*
 * Removes every downloaded media item of a book by ISBN and then resets the open book's download
 * state to Idle. It resolves the items through GetMediaItemsForBookUseCase and cancels each one in
 * the DownloadManager by its mediaId. The lookup failure and any exception thrown along the way
 * both come back as Failure instead of propagating.
 */
package ee.welvofen.raamat.usecase.book.audiobook

import androidx.media3.exoplayer.offline.DownloadManager
import dagger.Reusable
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.usecase.audioplayer.GetMediaItemsForBookUseCase
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase
import javax.inject.Inject

@Reusable
class DeleteAudiobookUseCase @Inject constructor(
    private val getMediaItemsForBookUseCase: GetMediaItemsForBookUseCase,
    private val downloadManager: DownloadManager,
    private val updateOpenBookDownloadStateUseCase: UpdateOpenBookDownloadStateUseCase
) {

    /**
     * Success carries no data; Failure keeps the original exception so callers can inspect it.
     */
    sealed interface Result {
        data object Success : Result
        data class Failure(val error: Exception) : Result
    }

    suspend operator fun invoke(isbn: String): Result {
        return try {
            // forEach yields Unit, so the also block runs only after every removal has been
            // issued, and let turns that into Success; with an empty list nothing is removed but
            // the state is still set to Idle.
            when (val result = getMediaItemsForBookUseCase.invoke(isbn)) {
                is GetMediaItemsForBookUseCase.Result.Failure -> Result.Failure(result.error)
                is GetMediaItemsForBookUseCase.Result.Success ->
                    result.mediaItems.forEach { mediaItem -> downloadManager.removeDownload(mediaItem.mediaId) }
                        .also { updateOpenBookDownloadStateUseCase.invoke(isbn, DownloadState.Idle) }
                        .let { Result.Success }
            }
        } catch (e: Exception) {
            // A lookup that returns Failure leaves the download state untouched.
            Result.Failure(e)
        }
    }
}
