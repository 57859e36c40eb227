/*
 * Shows a bottom sheet of book actions: the navigation arguments decide which buttons appear. A
 * tapped button sends the matching Action back as a destination result under the key
 * "BookActionsDialog.result" and closes the sheet. The calling screen collects these results with
 * getBookActionsResult. It can then confirm the action with showBookActionCompletedSnackbar.
 */
package ee.welvofen.raamat.ui.book.actions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookActionsDialogBinding
import ee.welvofen.raamat.ui.dashboard.UserBookType
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbar
import kotlinx.coroutines.flow.Flow

class BookActionsDialog : RoundedCornersBottomSheetDialogFragment(R.layout.book_actions_dialog) {

    /**
     * Parcelable so an Action can travel as a destination result. Being a sealed class, it makes
     * the when below exhaustive, so every new subtype must be handled there.
     */
    sealed class Action : Parcelable {

        @Parcelize
        data object NavigateToBookDetails : Action()

        @Parcelize
        data object AddToFavorite : Action()

        @Parcelize
        data object RemoveFromFavorite : Action()

        @Parcelize
        data object AddToCompleted : Action()

        @Parcelize
        data object RemoveFromCompleted : Action()

        @Parcelize
        data object AddToOpen : Action()

        @Parcelize
        data object RemoveFromOpen : Action()

        @Parcelize
        data object OpenBook : Action()
    }

    private val args: BookActionsDialogArgs by navArgs()
    private val binding by viewLifecycle(BookActionsDialogBinding::bind)

    private fun setupViews() = with(binding) {
        // Shown only when the book is open and the screen shows open books; in any other case the
        // button stays hidden.
        navigateToBookDetailsButton.isVisible = args.isOpen && args.userBookType == UserBookType.OPEN

        // Exactly one button of each add/remove pair is visible, chosen by the current flag.
        addToFavoriteButton.isVisible = !args.isFavorite
        removeFromFavoriteButton.isVisible = args.isFavorite

        addToCompletedButton.isVisible = !args.isCompleted
        removeFromCompletedButton.isVisible = args.isCompleted

        // Both open buttons also need canOpen; when canOpen is false, neither is shown.
        addToOpenButton.isVisible = !args.isOpen && args.canOpen
        removeFromOpenButton.isVisible = args.isOpen && args.canOpen

        navigateToBookDetailsButton.setOnClickListener { onAction(Action.NavigateToBookDetails) }
        addToFavoriteButton.setOnClickListener { onAction(Action.AddToFavorite) }
        removeFromFavoriteButton.setOnClickListener { onAction(Action.RemoveFromFavorite) }
        addToCompletedButton.setOnClickListener { onAction(Action.AddToCompleted) }
        removeFromCompletedButton.setOnClickListener { onAction(Action.RemoveFromCompleted) }
        addToOpenButton.setOnClickListener { onAction(Action.AddToOpen) }
        removeFromOpenButton.setOnClickListener { onAction(Action.RemoveFromOpen) }
    }

    /**
     * Stores the action as the result first, then closes the sheet, so a single tap yields one
     * result.
     */
    private fun onAction(action: Action) {
        // This literal must stay equal to RESULT, or getBookActionsResult will never receive the
        // action.
        setDestinationResult("BookActionsDialog.result", action)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because binding is tied to the view lifecycle and needs the created view.
        setupViews()
    }
}

private const val RESULT = "BookActionsDialog.result"

/**
 * Maps each list-changing action to its confirmation message and shows it in a snackbar.
 */
fun Fragment.showBookActionCompletedSnackbar(action: BookActionsDialog.Action) {
    val messageId = when (action) {
        BookActionsDialog.Action.AddToOpen -> R.string.book_actions_message_add_to_open
        BookActionsDialog.Action.RemoveFromOpen -> R.string.book_actions_message_remove_from_open
        BookActionsDialog.Action.AddToFavorite -> R.string.book_actions_message_add_to_favorite
        BookActionsDialog.Action.RemoveFromFavorite -> R.string.book_actions_message_remove_from_favorite
        BookActionsDialog.Action.AddToCompleted -> R.string.book_actions_message_add_to_completed
        BookActionsDialog.Action.RemoveFromCompleted -> R.string.book_actions_message_remove_from_completed
        // These actions change no list, so the function returns without showing a snackbar.
        BookActionsDialog.Action.NavigateToBookDetails, BookActionsDialog.Action.OpenBook -> return
    }
    showSnackbar(messageId)
}

/**
 * Emits the actions stored under RESULT for the given destination.
 */
fun Fragment.getBookActionsResult(destinationId: Int): Flow<BookActionsDialog.Action> =
    getDestinationResult(RESULT, destinationId)
