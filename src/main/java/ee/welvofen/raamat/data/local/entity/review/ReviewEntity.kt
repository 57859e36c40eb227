package ee.welvofen.raamat.data.local.entity.review

import java.time.ZonedDateTime

/**
 * Data class equality includes isSynced, so synced and unsynced copies differ.
 */
data class ReviewEntity(
	val isbn: String,
	val userId: String,
	val rating: Int,
	val comment: String?,
	val createdAt: ZonedDateTime?,
	val isSynced: Boolean
)
