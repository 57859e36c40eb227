/*
 * Room table completed_book holding one row per user and book ISBN, whose columns all come from
 * the embedded SyncEntity.
 */
package ee.welvofen.raamat.data.local.entity.userbook

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey

import ee.welvofen.raamat.data.local.entity.book.BookEntity

/**
 * Deleting or re-keying a BookEntity isbn cascades to the matching rows here.
 */
@Entity(
    tableName = "completed_book",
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
data class CompletedBookEntity(
    @Embedded val sync: SyncEntity
)
