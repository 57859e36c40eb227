/*
 * Outcomes for the reviews screen: an error to show, or navigation by isbn.
 */
package ee.welvofen.raamat.ui.book.reviews

sealed class BookReviewsAction {
    data class ShowError(val error: Exception) : BookReviewsAction()
    data class NavigateToBookReview(val isbn: String) : BookReviewsAction()
}
