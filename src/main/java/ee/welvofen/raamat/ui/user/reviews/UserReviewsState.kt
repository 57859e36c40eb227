/*
 * Holds the viewed user's first and last name, both null until set.
 */
package ee.welvofen.raamat.ui.user.reviews

data class UserReviewsState(
  val userName: String? = null,
  val lastName: String? = null,
)
