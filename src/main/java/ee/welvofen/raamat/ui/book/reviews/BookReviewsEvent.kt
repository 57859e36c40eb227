/*
 * User input from the reviews screen: adding a review or clicking a comment.
 */
package ee.welvofen.raamat.ui.book.reviews

sealed class BookReviewsEvent {
    data object AddReviewClick : BookReviewsEvent()
    data class CommentClick(val userId: String) : BookReviewsEvent()
}
