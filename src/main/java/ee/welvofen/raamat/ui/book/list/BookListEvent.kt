/*
 * Models the clicks the book list reports: toggling its list type, opening actions for an ISBN,
 * and picking one action.
 */
package ee.welvofen.raamat.ui.book.list

import ee.welvofen.raamat.ui.book.actions.BookActionsDialog

sealed class BookListEvent {

    data object ListTypeToggleClick : BookListEvent()

    data class BookActionsClick(val isbn: String) : BookListEvent()

    data class BookActionClick(val action: BookActionsDialog.Action) : BookListEvent()
}
