/*
 * Review screen UI flags; each one starts as false.
 */
package ee.welvofen.raamat.ui.book.review

data class BookReviewState(
    val isProgressVisible: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    val isEditMode: Boolean = false
)
