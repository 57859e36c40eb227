/*
 * Room table pairing a book ISBN with a user ID and an order; the composite key permits each pair
 * once.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "book_reader", primaryKeys = ["book_isbn", "user_id"])
data class BookReaderEntity(
    @ColumnInfo(name = "book_isbn") val isbn: String,
    @ColumnInfo(name = "user_id") val userId: String,
    val order: Int
)
