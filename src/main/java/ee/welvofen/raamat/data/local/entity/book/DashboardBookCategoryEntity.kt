/*
 * Room table placing book ISBNs in dashboard categories; the composite key lets a book appear once
 * per category.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "dashboard_book_category", primaryKeys = ["book_isbn", "category_id"])
data class DashboardBookCategoryEntity(
    @ColumnInfo(name = "book_isbn") val isbn: String,
    @ColumnInfo(name = "category_id") val categoryId: String,
    val order: Int
)
