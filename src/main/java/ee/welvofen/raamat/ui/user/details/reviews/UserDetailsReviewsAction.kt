/*
 * Sealed hierarchy with one action, NavigateToUserReviews, carrying the target user's id.
 */
package ee.welvofen.raamat.ui.user.details.reviews

sealed class UserDetailsReviewsAction {
    data class NavigateToUserReviews(val userId: String) : UserDetailsReviewsAction()
}
