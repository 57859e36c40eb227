/*
 * Defines the closed set of actions for the book details screen, each a data class carrying its
 * own payload, such as an ISBN, a book title, a file size or an error. Because the class is
 * sealed, a when over it can be exhaustive, so adding a subtype makes every such exhaustive match
 * need a new branch.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.list.BookListType

sealed class BookDetailsAction {

    data class NavigateToReader(
        val isbn: String,
        val isPreview: Boolean,
    ) : BookDetailsAction()

    data class NavigateToAudioPlayer(
        val isbn: String,
        val isPreview: Boolean,
    ) : BookDetailsAction()

    data class NavigateToUserList(
        val isbn: String
    ) : BookDetailsAction()

    data class NavigateToBookList(
        val type: BookListType,
    ) : BookDetailsAction()

    /**
     * fileSize is already a String, so any size formatting happens before this action is built.
     */
    data class NavigateToDownloadConfirm(
        val fileSize: String
    ) : BookDetailsAction()

    data class ShowError(
        val error: Exception
    ) : BookDetailsAction()

    data class NavigateToCancelDownload(
        val bookTitle: String
    ) : BookDetailsAction()

    data class ShowSnackbarAudiobookDownloaded(
        val bookTitle: String
    ) : BookDetailsAction()

    data class NavigateToDeleteAudiobook(
        val bookTitle: String
    ) : BookDetailsAction()

    data class ShowSnackbarAudiobookDeleted(
        val bookTitle: String
    ) : BookDetailsAction()

    /**
     * The four flags are read-only values captured when the action is created, so they do not
     * follow later changes to the book.
     */
    data class NavigateToActions(
        val isOpen: Boolean,
        val isFavorite: Boolean,
        val isCompleted: Boolean,
        val canOpen: Boolean
    ) : BookDetailsAction()

    data class ShowActionCompletedMessage(
        val action: BookActionsDialog.Action
    ) : BookDetailsAction()

    data class ShowPreviewAlert(
        val isTrialPeriodAvailable: Boolean
    ) : BookDetailsAction()

    data class NavigateToBookReview(
        val isbn: String,
    ): BookDetailsAction()

    data class NavigateToBookReviews(
        val isbn: String,
    ): BookDetailsAction()

}
