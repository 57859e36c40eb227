package ee.welvofen.raamat.data.local.entity.userbook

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
            childColumns = arrayOf("isbn"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
    ],
    primaryKeys = ["userId", "isbn"]
)
/**
 * Same (userId, isbn) key and isbn cascade as the completed and favorite tables, with one
 * downloadState per user and book.
 */
data class OpenBookEntity(
    @Embedded val sync: SyncEntity,
    @ColumnInfo val downloadState: DownloadState
){
    enum class DownloadState{
        IDLE,
        PROGRESS,
        DONE
    }
}
