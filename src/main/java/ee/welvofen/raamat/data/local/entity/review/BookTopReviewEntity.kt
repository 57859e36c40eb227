/*
 * Room table of ISBN and user id pairs; the pair forms the key, so each pair appears once.
 */
package ee.welvofen.raamat.data.local.entity.review

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "book_top_review", primaryKeys = ["feedbackFor", "userId"])
data class BookTopReviewEntity(
	@ColumnInfo(name = "feedbackFor") val isbn: String,
	val userId: String
)
