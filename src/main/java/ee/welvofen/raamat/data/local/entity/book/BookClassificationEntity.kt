/*
 * Room join table linking book ISBNs to numeric classification ids.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets a book hold many classifications but never the same one twice.
 */
@Entity(tableName = "book_classification", primaryKeys = ["book_isbn", "classification_id"])
data class BookClassificationEntity(
    @ColumnInfo(name = "book_isbn") val isbn: String,
    @ColumnInfo(name = "classification_id") val classificationId: Long
)
