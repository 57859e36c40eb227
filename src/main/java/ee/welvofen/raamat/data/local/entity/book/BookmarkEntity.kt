package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.ZonedDateTime

/**
 * Only isbn and isSynced are required; a bookmark may have no position or time. A book has at
 * most one synced and one unsynced bookmark.
 */
@Entity(tableName = "bookmark", primaryKeys = ["book_isbn", "is_synchronized"])
data class BookmarkEntity(
    @ColumnInfo(name = "book_isbn") val isbn: String,
    val location: Double?,
    val chapter: String?,
    val chapterIndex: Int?,
    val timestamp: ZonedDateTime?,
    @ColumnInfo(name = "is_synchronized") val isSynced: Boolean
)
