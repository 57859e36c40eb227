/*
 * Shows a book review form with a rating bar and a comment field, sends the user's input to
 * BookReviewViewModel as events, and updates the screen from the model's state and one-off
 * actions. State controls the progress indicator, whether saving is enabled and whether the delete
 * button shows. Actions fill the fields, leave the screen or show an error. On leaving, the
 * fragment publishes a Result under "BookReviewFragment.result" so the previous screen can tell
 * delete, submit and dismiss apart. Deleting first opens a confirmation alert, and only its
 * positive button sends the delete event.
 */
package ee.welvofen.raamat.ui.book.review

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookReviewFragmentBinding
import ee.welvofen.raamat.ui.alert.AlertDialogFragment
import ee.welvofen.raamat.ui.alert.getAlertDialogResult
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.popBackStack
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class BookReviewFragment : Hilt_BookReviewFragment(R.layout.book_review_fragment) {
    private val view by viewLifecycle(BookReviewFragmentBinding::bind)
    private val viewModel: BookReviewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and started again with the new view, and never touch a stale binding.
        viewModel.state.onEach(::onState).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.action.onEach(::onAction).launchIn(viewLifecycleOwner.lifecycleScope)
        // Collects the confirmation alert's result for this destination's id, so the user's choice
        // in the alert comes back to onDeleteReviewResult.
        getAlertDialogResult(R.id.bookReviewFragment).onEach(::onDeleteReviewResult)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        view.toolbar.setNavigationOnClickListener { dismiss() }
        // The fromUser flag is ignored, so ratings set in code, such as by fillFields, are also
        // sent to the model.
        view.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.trySend(BookReviewEvent.OnRatingChanged(rating))
        }
        view.saveButton.setOnClickListener {
            // Only the comment text is sent, read when the button is clicked. The rating reaches
            // the model only through earlier OnRatingChanged events.
            viewModel.trySend(BookReviewEvent.SaveButtonClick(view.commentField.text.toString()))
        }
        view.deleteButton.setOnClickListener { onDeleteReviewClick() }
    }

    private fun onState(state: BookReviewState) {
        Timber.i("onState: $state")
        view.progress.isVisible = state.isProgressVisible
        view.saveButton.isEnabled = state.isSaveButtonEnabled
        // isInvisible hides the button but keeps its space, so the layout does not shift between
        // edit and create mode.
        view.deleteButton.isInvisible = state.isEditMode.not()
    }

    private fun onAction(action: BookReviewAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when (action) {
            is BookReviewAction.SubmitReview -> submitReview()
            is BookReviewAction.FillFields -> fillFields(action.rating, action.comment)
            is BookReviewAction.NavigateToOnboarding -> navigateToOnboarding()
            is BookReviewAction.ShowError -> showError(action.error)
            BookReviewAction.DeleteReview -> onDeleteReviewSuccess()
        }
    }

    private fun onDeleteReviewSuccess() {
        // A confirmed deletion is reported as successful before the screen is popped.
        setDestinationResult("BookReviewFragment.result", Result(ActionType.DELETE_REVIEW, true))
        popBackStack()
    }

    private fun dismiss() {
        // Closing from the toolbar is reported as not successful, so the caller can tell it from a
        // submit.
        setDestinationResult("BookReviewFragment.result", Result(ActionType.DISMISS, false))
        navigateUp()
    }

    private fun submitReview() {
        setDestinationResult("BookReviewFragment.result", Result(ActionType.SUBMIT_REVIEW, true))
        popBackStack()
    }

    private fun fillFields(rating: BigDecimal, comment: String?) {
        // The BigDecimal becomes a Float for the RatingBar, for example 4.5 becomes 4.5f. This
        // fires the rating listener, which sends the value back to the model.
        view.ratingBar.rating = rating.toFloat()
        // A null comment leaves the field empty.
        view.commentField.setText(comment)
    }

    private fun navigateToOnboarding() {
        navigateTo(BookReviewFragmentDirections.onboarding())
    }

    private fun onDeleteReviewClick() {
        navigateTo(
            BookReviewFragmentDirections.alert(
                30,
                R.drawable.ic_checkmark,
                titleRes = R.string.book_review_delete_alert_title,
                messageRes = R.string.book_review_delete_alert_message,
                positiveButtonRes = R.string.book_review_delete_button,
                negativeButtonRes = R.string.cancel
            )
        )
    }

    private fun onDeleteReviewResult(result: AlertDialogFragment.Result) {
        // Negative and other buttons are ignored, and the review is left as it was.
        if (result.button == DialogInterface.BUTTON_POSITIVE) {
            viewModel.trySend(BookReviewEvent.DeleteReviewClick)
        }
    }

    enum class ActionType {
        DELETE_REVIEW,
        SUBMIT_REVIEW,
        DISMISS
    }

    /**
     * Parcelable so the result can be passed in a Bundle to the destination that reads it.
     */
    @Parcelize
    data class Result(val actionType: ActionType, val isSuccess: Boolean) : Parcelable
}
