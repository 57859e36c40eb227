/*
 * Room join table linking book ISBNs to author ids, with no foreign keys declared.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key stores each book-author pair at most once.
 */
@Entity(tableName = "book_author", primaryKeys = ["book_isbn", "author_id"])
data class BookAuthorEntity(
    @ColumnInfo(name = "book_isbn") val isbn: String,
    @ColumnInfo(name = "author_id") val authorId: Long
)
