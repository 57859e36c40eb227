/*
 * Search screen UI state, where the no-results view starts hidden.
 */
package ee.welvofen.raamat.ui.search

data class SearchState(
    val isNoResultsVisible: Boolean = false,
)
