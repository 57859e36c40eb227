/*
 * Sealed hierarchy of two events: CommentClick with an isbn, and parameterless AllClick.
 */
package ee.welvofen.raamat.ui.user.details.reviews

sealed class UserDetailsReviewsEvent {
    data class CommentClick(val isbn: String) : UserDetailsReviewsEvent()
    data object AllClick : UserDetailsReviewsEvent()
}
