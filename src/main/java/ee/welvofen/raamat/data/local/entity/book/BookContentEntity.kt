package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One chapter of a book; id defaults to 0, length and size may be null. A refresh replaces a
 * chapter by book and chapter id; nothing writes content, which only the size query reads.
 */
@Entity(tableName = "chapter", primaryKeys = ["book_isbn", "chapterId"])
data class BookContentEntity(
    val id: Int = 0,
    val lengthInSeconds: Int?,
    val sizeInBytes: Int?,
    val chapterName: String?,
    val chapterId: Int,
    @ColumnInfo(name = "book_isbn") val bookIsbn: String,
    val content: String? = null
)
