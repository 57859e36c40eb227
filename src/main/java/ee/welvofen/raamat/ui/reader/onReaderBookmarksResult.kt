/*
 * Handles a bookmarks screen result: adding saves the current position as the explicit bookmark,
 * going loads that bookmark and navigates there, and other results do nothing.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.ui.reader.bookmarks.Result

internal suspend fun ReaderViewModel.onReaderBookmarksResult(result: Result) {
    when (result) {

        Result.AddBookmark -> {
            // Without a book ISBN or a current position, nothing is saved.
            val isbn = book?.isbn ?: return
            val currentLocator = currentLocator.value ?: return

            saveExplicitBookmarkUseCase(publication, currentLocator, isbn)
        }

        Result.GoToBookmark -> {
            val isbn = book?.isbn ?: return
            val bookmarkLocator = getExplicitBookmarkUseCase(isbn, publication)

            // When no bookmark is found, no navigation is sent.
            bookmarkLocator?.let { _action.send(ReaderAction.NavigateToLocator(bookmarkLocator)) }
        }

        else -> {}
    }
}
