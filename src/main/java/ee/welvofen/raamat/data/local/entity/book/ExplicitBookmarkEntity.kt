/*
 * Room row storing a bookmark's optional location, chapter and time, plus a flag for whether it is
 * synchronized.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * ISBN is the primary key, so there is at most one row per book.
 */
@Entity(tableName = "explicit_bookmark")
data class ExplicitBookmarkEntity(
	@PrimaryKey @ColumnInfo(name = "book_isbn") val isbn: String,
	val location: Double?,
	val chapter: String?,
	val chapterIndex: Int?,
	val timestamp: ZonedDateTime?,
	@ColumnInfo(name = "is_synchronized") val isSynced: Boolean
)
