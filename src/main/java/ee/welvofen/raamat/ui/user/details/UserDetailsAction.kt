/*
 * One-off outcomes: open a book list of a given type, or report an exception.
 */
package ee.welvofen.raamat.ui.user.details

import ee.welvofen.raamat.ui.book.list.BookListType

sealed class UserDetailsAction {

    data class NavigateToBookList(val type: BookListType) : UserDetailsAction()

    data class ShowError(val error: Exception) : UserDetailsAction()
}
