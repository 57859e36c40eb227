package ee.welvofen.raamat.data.local.entity.review

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.ZonedDateTime

/**
 * Data class equality includes needForSync, so synced and unsynced copies differ. needForSync is
 * true while the review is not yet on the server.
 */
@Entity(tableName = "review", primaryKeys = ["bookIsbn", "userId"])
data class ReviewEntity(
	@ColumnInfo(name = "bookIsbn") val isbn: String,
	val userId: String,
	val rating: Int,
	val comment: String?,
	@ColumnInfo(name = "time") val createdAt: ZonedDateTime?,
	val needForSync: Boolean
)
