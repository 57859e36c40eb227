/*
 * Holds the review items the section renders; the list defaults to empty.
 */
package ee.welvofen.raamat.ui.user.details.reviews

import ee.welvofen.raamat.ui.review.UserReviewItem

data class UserDetailsReviewsState(
    val reviews: List<UserReviewItem> = emptyList(),
)
