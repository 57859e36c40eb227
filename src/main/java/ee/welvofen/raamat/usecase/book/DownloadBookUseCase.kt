/*
 * Starts a book download. If the book's file already exists, it only marks the open book's
 * download state as Done. Otherwise it adds the book to the bookshelf, sets the state to in
 * progress and queues a one-time DownloadWorker job. A bookshelf failure returns Failure before
 * the state changes or any work is queued.
 */
package ee.welvofen.raamat.usecase.book

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import dagger.Reusable

import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.service.FileService
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase

import javax.inject.Inject

/**
 * Input-data key under which the ISBN is passed to the worker.
 */
private const val ISBN = "isbn"

/**
 * A use case for downloading a book. Actual downloading is handled in [DownloadWorker].
 */
@Reusable
class DownloadBookUseCase @Inject constructor(
  private val addBookToBookshelfUseCase: AddBookToBookshelfUseCase,
  private val updateOpenBookDownloadStateUseCase: UpdateOpenBookDownloadStateUseCase,
  private val fileService: FileService,
  private val workManager: WorkManager
) {
  suspend operator fun invoke(isbn: String): Result {
    // An existing file short-circuits: the book is not added to the shelf and no work is queued.
    if (fileService.checkFileExists(isbn)) {
      updateOpenBookDownloadStateUseCase(isbn = isbn, downloadState = DownloadState.Done)
      return Result.Success
    }

    when (val result = addBookToBookshelfUseCase(isbn = isbn)) {
      AddBookToBookshelfUseCase.Result.Success -> Unit
      is AddBookToBookshelfUseCase.Result.Failure -> {
        return Result.Failure(result.error)
      }
    }

    updateOpenBookDownloadStateUseCase(isbn = isbn, downloadState = DownloadState.Progress())

    // The job runs only once a network connection is available. The Success returned below means
    // the job was queued, not that the file has been downloaded.
    val request = OneTimeWorkRequestBuilder<DownloadWorker>()
      .setInputData(workDataOf(ISBN to isbn))
      .setConstraints(
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
      )
      .build()
    workManager.enqueue(request)

    return Result.Success
  }

  sealed class Result {
    data object Success : Result()
    data class Failure(val error: Exception) : Result()
  }
}
