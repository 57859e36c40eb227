/*
 * Sealed events of the user reviews screen; CommentClick carries an isbn string.
 */
package ee.welvofen.raamat.ui.user.reviews

sealed class UserReviewsEvent {
    data class CommentClick(val isbn: String) : UserReviewsEvent()
}
