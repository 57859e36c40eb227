/*
 * Starts downloading every media item of a book through DownloadAudiobooksService and marks the
 * open book's download state as in progress. It resolves the items through
 * GetMediaItemsForBookUseCase, sets the state, and then sends one add-download request per item to
 * the service. The Done state is set later by the service's listener, not here.
 */
package ee.welvofen.raamat.usecase.book.audiobook

import android.content.Context
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.usecase.audioplayer.GetMediaItemsForBookUseCase
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase
import javax.inject.Inject

@Reusable
class DownloadAudiobookUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getMediaItemsForBookUseCase: GetMediaItemsForBookUseCase,
    private val updateOpenBookDownloadStateUseCase: UpdateOpenBookDownloadStateUseCase
) {

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    /**
     * Unlike DeleteAudiobookUseCase there is no try/catch, so exceptions from the state update or
     * from starting the service reach the caller.
     */
    suspend operator fun invoke(isbn: String): Result {
        val mediaItems = when (val result = getMediaItemsForBookUseCase.invoke(isbn)) {
            is GetMediaItemsForBookUseCase.Result.Failure -> return Result.Failure(result.error)
            is GetMediaItemsForBookUseCase.Result.Success -> result.mediaItems
        }
        // Progress is set before any request is sent, so it is recorded even if some items end up
        // being skipped below.
        updateOpenBookDownloadStateUseCase.invoke(
            isbn = isbn,
            downloadState = DownloadState.Progress()
        )
        mediaItems.forEach { mediaItem ->
            val uri = mediaItem.requestMetadata.mediaUri ?: return@forEach
            // The download id is the mediaId, the same key DeleteAudiobookUseCase passes to
            // removeDownload.
            val downloadRequest = DownloadRequest.Builder(mediaItem.mediaId, uri).build()
            // The final true is the foreground flag, so the service is started as a foreground
            // service to handle the request.
            DownloadService.sendAddDownload(
                context,
                DownloadAudiobooksService::class.java,
                downloadRequest,
                true
            )
        }
        return Result.Success
    }
}
