package ee.welvofen.raamat.data.local.entity.review

import ee.welvofen.raamat.data.local.entity.user.UserEntity

/**
 * Equality compares both the review and the user, not the review alone.
 */
data class BookReviewEntity(
	val review: ReviewEntity,
	val user: UserEntity
)
