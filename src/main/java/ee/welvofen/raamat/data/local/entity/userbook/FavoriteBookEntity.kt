/*
 * Room table favorite_book laid out like completed_book: one row per userId and bookIsbn, all
 * columns from SyncEntity.
 */
package ee.welvofen.raamat.data.local.entity.userbook

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey

import ee.welvofen.raamat.data.local.entity.book.BookEntity

/**
 * Rows are deleted with their BookEntity and follow its isbn when it changes.
 */
@Entity(
    tableName = "favorite_book",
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
data class FavoriteBookEntity(
    @Embedded val sync: SyncEntity
)
