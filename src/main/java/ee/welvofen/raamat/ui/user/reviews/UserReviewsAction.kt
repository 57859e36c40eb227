/*
 * Sealed base type for user reviews screen actions, with no subtypes declared.
 */
package ee.welvofen.raamat.ui.user.reviews

sealed class UserReviewsAction
