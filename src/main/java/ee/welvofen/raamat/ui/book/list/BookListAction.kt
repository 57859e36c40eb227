package ee.welvofen.raamat.ui.book.list

import ee.welvofen.raamat.model.BookListViewType
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog

/**
 * One-shot actions that the book list sends to its screen.
 */
sealed class BookListAction {

    data class ChangeBookListViewType(val type: BookListViewType) : BookListAction()

    /**
     * Carries the selected book's state flags for the book actions dialog.
     */
    data class NavigateToBookActions(
        val isOpen: Boolean,
        val isFavorite: Boolean,
        val isCompleted: Boolean,
        val canOpen: Boolean
    ) : BookListAction()

    data class ShowBookActionCompletedMessage(val action: BookActionsDialog.Action) :
        BookListAction()

    data class ShowError(val error: Exception) : BookListAction()

    /**
     * Sent once a refresh is stored. Room's paging source ignores the writes that land while its
     * first page is loading, so the list loads again from the stored books.
     */
    data object RefreshItems : BookListAction()
}
