/*
 * Downloads one book's file in a background worker, keyed by the "isbn" input, while running in
 * the foreground with an ongoing notification. It marks the book's download state as Progress,
 * writes the response body's source into the file that fileService gives for that ISBN, then marks
 * it Done. On any exception it deletes that file, resets the state to Idle and reports failure.
 */
package ee.welvofen.raamat.usecase.book

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ee.welvofen.raamat.NOTIFICATION_BOOK_DOWNLOAD
import ee.welvofen.raamat.NOTIFICATION_CHANNEL_BOOK_DOWNLOAD
import ee.welvofen.raamat.R
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.service.FileService
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase
import ee.welvofen.raamat.utils.extensions.write

import timber.log.Timber

@HiltWorker
class DownloadWorker @AssistedInject constructor(
	@Assisted context: Context,
	@Assisted params: WorkerParameters,
	private val updateOpenBookDownloadStateUseCase: UpdateOpenBookDownloadStateUseCase,
	private val elisaService: ElisaService,
	private val fileService: FileService
) :
	CoroutineWorker(context, params) {
	override suspend fun doWork(): Result {
		// Without an "isbn" input the worker fails at once, before it shows a notification or
		// touches any state.
		val isbn = inputData.getString("isbn") ?: return Result.failure()
		// From Q on, the foreground info also declares the data-sync service type; older versions
		// take the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			setForeground(
				ForegroundInfo(
					NOTIFICATION_BOOK_DOWNLOAD,
					createNotification(),
					FOREGROUND_SERVICE_TYPE_DATA_SYNC
				)
			)
		} else {
			setForeground(ForegroundInfo(NOTIFICATION_BOOK_DOWNLOAD, createNotification()))
		}
		try {
			// Progress is set before the request, so observers see the download start while the
			// network call is still pending.
			updateOpenBookDownloadStateUseCase(isbn, DownloadState.Progress())
			val responseBody = elisaService.downloadBook(isbn)
			val destinationFile = fileService.getBookFile(isbn)
			destinationFile.write(responseBody.source())
			// Done is reached only after the write returns; an exception anywhere above skips it
			// and falls through to the cleanup below.
			updateOpenBookDownloadStateUseCase(isbn, DownloadState.Done)
			return Result.success()
		} catch (ex: Exception) {
			Timber.w(ex)
		}
		// Any exception while downloading or writing ends in Idle, so the state never stays at
		// Progress; the partial file goes, so a later download does not take it for the book.
		fileService.getBookFile(isbn).delete()
		updateOpenBookDownloadStateUseCase(isbn, DownloadState.Idle)
		return Result.failure()
	}

	/**
	 * The notification is ongoing, so it stays up for as long as the worker holds the foreground.
	 */
	private fun createNotification(): Notification {
		return NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_BOOK_DOWNLOAD)
			.setSmallIcon(android.R.drawable.stat_sys_download)
			.setOngoing(true)
			.setContentTitle(applicationContext.getString(R.string.notification_book_download_content_title))
			.build()
	}
}
