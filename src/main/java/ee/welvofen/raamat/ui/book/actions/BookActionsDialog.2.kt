package ee.welvofen.raamat.ui.book.actions

import androidx.fragment.app.Fragment
import ee.welvofen.raamat.R
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbar
import kotlinx.coroutines.flow.Flow

/**
 * Key under which getBookActionsResult reads the dialog's chosen action.
 */
private const val RESULT = "BookActionsDialog.result"

fun Fragment.showBookActionCompletedSnackbar(action: BookActionsDialog.Action) {
    // The when is used as a value, so it must be exhaustive; each new Action needs a message here
    // or an explicit return.
    val messageId = when (action) {
        BookActionsDialog.Action.AddToOpen -> R.string.book_actions_message_add_to_open
        BookActionsDialog.Action.RemoveFromOpen -> R.string.book_actions_message_remove_from_open
        BookActionsDialog.Action.AddToFavorite -> R.string.book_actions_message_add_to_favorite
        BookActionsDialog.Action.RemoveFromFavorite -> R.string.book_actions_message_remove_from_favorite
        BookActionsDialog.Action.AddToCompleted -> R.string.book_actions_message_add_to_completed
        BookActionsDialog.Action.RemoveFromCompleted -> R.string.book_actions_message_remove_from_completed
        // Navigation has no confirmation message, so this returns without a snackbar.
        BookActionsDialog.Action.NavigateToBookDetails -> return
    }
    showSnackbar(messageId)
}

fun Fragment.getBookActionsResult(destinationId: Int): Flow<BookActionsDialog.Action?> =
    getDestinationResult(RESULT, destinationId)
