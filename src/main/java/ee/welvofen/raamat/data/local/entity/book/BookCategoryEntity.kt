/*
 * Room join table linking book ISBNs to category ids, which are strings here.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows each book-category pair only once.
 */
@Entity(tableName = "book_category", primaryKeys = ["book_isbn", "category_id"])
data class BookCategoryEntity(
    @ColumnInfo(name = "book_isbn") val isbn: String,
    @ColumnInfo(name = "category_id") val categoryId: String
)
