package ee.welvofen.raamat.data.local.entity.review

import ee.welvofen.raamat.data.local.entity.book.AuthorEntity
import ee.welvofen.raamat.data.local.entity.book.BookEntity

/**
 * Authors are compared in list order, so a reordered list is unequal.
 */
data class UserReviewEntity(
	val review: ReviewEntity,
	val book: BookEntity,
	val authors: List<AuthorEntity>
)
