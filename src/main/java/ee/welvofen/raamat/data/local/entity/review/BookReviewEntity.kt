/*
 * Room query result that pairs a review with the user row sharing its userId; Room fetches that
 * row in a separate query.
 */
package ee.welvofen.raamat.data.local.entity.review

import androidx.room.Embedded
import androidx.room.Relation
import ee.welvofen.raamat.data.local.entity.user.UserEntity

data class BookReviewEntity(
	@Embedded val review: ReviewEntity,
	@Relation(parentColumn = "userId", entityColumn = "userId")
	val user: UserEntity
)
