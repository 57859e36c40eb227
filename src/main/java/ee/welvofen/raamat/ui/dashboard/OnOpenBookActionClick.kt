/*
 * Handles a tap on an open-book action. Inactive users get a permission snackbar; otherwise the
 * user book is fetched by isbn and routed by type. Audiobooks stop the Tts service and may
 * navigate to the player, while ebooks either open or fall back to a preview download.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.UserBook
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase

class OnOpenBookActionClick(
  private val model: DashboardViewModel,
  private val isActive: Boolean,
  private val isbn: String,
  private val type: Book.Type,
) {

  suspend fun run() {
    if (!isActive) {
      model._action.send(DashboardAction.ShowInsufficientPermissionSnackBar)
      return
    }
    // Cancels any job stored from an earlier user-book observation before the ebook branch may
    // start a new one.
    model.observeUserBookUseCaseSupervisorJob?.cancel()
    val book = model.getOpenUserBookUseCase(isbn)
    // An EMPTY result ends the call with no action.
    if (book == UserBook.EMPTY) {
      return
    }
    when (type) {
      Book.Type.AUDIOBOOK -> {
        model.stopMediaServiceUseCase(setOf(StopMediaServiceUseCase.Service.Tts))
        if (book.canOpen) {
          model._action.send(DashboardAction.NavigateToAudioPlayer(isbn))
        }
      }

      Book.Type.EBOOK -> {
        if (book.canOpen) {
          model.observeUserBook(isbn)
          model.openEbook(isbn, book)
        } else {
          model.downloadPreview(isbn)
        }
      }

      else -> Unit
    }
  }
}
