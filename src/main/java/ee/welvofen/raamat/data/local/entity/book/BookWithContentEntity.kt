/*
 * Room loads a book row together with every content row whose book_isbn equals the book's isbn.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.Embedded
import androidx.room.Relation

data class BookWithContentEntity(
    @Embedded val book: BookEntity,
    @Relation(parentColumn = "isbn", entityColumn = "book_isbn")
    val content: List<BookContentEntity>
)
