/*
 * Sealed set of search outcomes, so a Kotlin `when` over them can cover every case without an else
 * branch.
 */
package ee.welvofen.raamat.ui.search

import ee.welvofen.raamat.ui.book.actions.BookActionsDialog

sealed class SearchAction {
    data class ShowError(val error: Exception) : SearchAction()
    /**
     * Carries only the selected book's state flags, not its isbn.
     */
    data class NavigateToBookActions(
        val isOpen: Boolean,
        val isFavorite: Boolean,
        val isCompleted: Boolean,
        val canOpen: Boolean
    ) : SearchAction()

    data class ShowBookActionCompletedMessage(val action: BookActionsDialog.Action) : SearchAction()
    data object Refresh : SearchAction()
}
