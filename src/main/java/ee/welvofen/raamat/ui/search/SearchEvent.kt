/*
 * Sealed set of search inputs: item count changes, clicks on a book or an action, and query edits.
 */
package ee.welvofen.raamat.ui.search

import ee.welvofen.raamat.ui.book.actions.BookActionsDialog

sealed class SearchEvent {
    data class ItemCountChanged(val count: Int) : SearchEvent()
    data class BookActionsClick(val isbn: String) : SearchEvent()
    data class BookActionClick(val action: BookActionsDialog.Action) : SearchEvent()
    data class QueryChanged(val query: String) : SearchEvent()
}
