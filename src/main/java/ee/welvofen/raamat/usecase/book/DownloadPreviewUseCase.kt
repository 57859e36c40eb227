/*
 * Makes sure a book's preview file exists locally. If the file is missing, it reads the book once
 * from the DAO and writes the downloaded preview into the file. A book without a preview URL gives
 * NoPreview, and any exception thrown by these steps becomes Failure.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable

import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.service.FileService
import ee.welvofen.raamat.utils.extensions.write

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull

@Reusable
class DownloadPreviewUseCase @Inject constructor(
  private val bookDao: BookDao,
  private val fileService: FileService,
  private val elisaService: ElisaService
) {
  suspend operator fun invoke(isbn: String): Result {
    return try {
      val file = fileService.getBookPreviewFile(isbn)
      if (file.exists().not()) {
        // Null here covers both an empty flow and a null first value.
        val book = bookDao.observeBook(isbn).firstOrNull()
          ?: return Result.Failure(IllegalStateException("Book not found"))
        val previewUrl = book.book.previewUrl
        if (previewUrl == null) {
          return Result.NoPreview
        }
        file.write(elisaService.download(previewUrl).source())
      }
      Result.Success
    } catch (e: Exception) {
      Result.Failure(e)
    }
  }

  sealed class Result {
    data object Success : Result()
    data object NoPreview : Result()
    data class Failure(val error: Exception) : Result()
  }
}
