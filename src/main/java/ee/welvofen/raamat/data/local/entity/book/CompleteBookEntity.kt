/*
 * Room loads the columns of BookEntity.Data together with the book's authors, matched through the
 * BookAuthorEntity junction on book_isbn and author_id.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CompleteBookEntity(
    @Embedded val book: BookEntity.Data,
    @Relation(parentColumn = "isbn", entityColumn = "id", associateBy = Junction(BookAuthorEntity::class, parentColumn = "book_isbn", entityColumn = "author_id"))
    val authors: List<AuthorEntity>
)
