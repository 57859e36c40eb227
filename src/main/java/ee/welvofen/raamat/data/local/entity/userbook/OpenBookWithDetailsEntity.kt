/*
 * Room query result pairing an open_book row with its BookEntity and all BookContentEntity rows
 * for that ISBN.
 */
package ee.welvofen.raamat.data.local.entity.userbook

import androidx.room.Embedded
import androidx.room.Relation

import ee.welvofen.raamat.data.local.entity.book.BookContentEntity
import ee.welvofen.raamat.data.local.entity.book.BookEntity

/**
 * book joins on BookEntity.isbn and content on book_isbn; content is empty when no rows match.
 */
data class OpenBookWithDetailsEntity(
    @Embedded val openBookEntity: OpenBookEntity,

    @Relation(
        parentColumn = "bookIsbn",
        entityColumn = "isbn",
        entity = BookEntity::class
    )
    val book: BookEntity,

    @Relation(
        parentColumn = "bookIsbn",
        entityColumn = "book_isbn",
        entity = BookContentEntity::class
    )
    val content: List<BookContentEntity>
)
