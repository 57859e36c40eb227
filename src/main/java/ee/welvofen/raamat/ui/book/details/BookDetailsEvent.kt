/*
 * Defines the closed set of user actions the book details screen reports, so any exhaustive `when`
 * over it must handle every case; only ActionClick and CommentClick carry data.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.ui.book.actions.BookActionsDialog

sealed interface BookDetailsEvent {

    data object SameAuthorsAllClick : BookDetailsEvent

    data object PopularCategoryAllClick : BookDetailsEvent

    data object ReadersAllClick : BookDetailsEvent

    data object ReadButtonClick : BookDetailsEvent

    data object AudiobookDownloadClick : BookDetailsEvent

    data object AudiobookDownloadConfirmClick : BookDetailsEvent

    data object DeleteAudiobookClick : BookDetailsEvent

    data object ActionsButtonClick : BookDetailsEvent

    data object RatingClick : BookDetailsEvent

    data object DescriptionClick : BookDetailsEvent

    data object ReviewsAllClick : BookDetailsEvent

    data object MainClassificationAllClick : BookDetailsEvent

    data object StopReaderService : BookDetailsEvent

    /**
     * Carries the option picked in BookActionsDialog, unlike ActionsButtonClick, which reports
     * only the button press.
     */
    data class ActionClick(
        val action: BookActionsDialog.Action
    ) : BookDetailsEvent

    /**
     * The user id identifies whose comment was tapped.
     */
    data class CommentClick(val userId: String): BookDetailsEvent
}
