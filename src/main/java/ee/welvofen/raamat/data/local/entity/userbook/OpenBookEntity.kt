package ee.welvofen.raamat.data.local.entity.userbook

import java.time.ZonedDateTime
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey

import ee.welvofen.raamat.data.local.entity.book.BookEntity

@Entity(
    tableName = "open_book",
    foreignKeys = [
        ForeignKey(
            entity = BookEntity::class,
            parentColumns = arrayOf("isbn"),
            childColumns = arrayOf("bookIsbn"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
    ],
    primaryKeys = ["userId", "bookIsbn"]
)
/**
 * Same (userId, isbn) key and isbn cascade as the completed and favorite tables, with one
 * downloadState per user and book. order, type, location and timeOpen are columns the open-book
 * queries read; nothing sets them yet.
 */
data class OpenBookEntity(
    @Embedded val sync: SyncEntity,
    @ColumnInfo val downloadState: DownloadState,
    val order: Int? = null,
    val type: String? = null,
    val location: Double? = null,
    val timeOpen: ZonedDateTime? = null,
){
    enum class DownloadState{
        IDLE,
        PROGRESS,
        DONE
    }
}
