/*
 * Room query result that gives a review with its book and that book's authors, both found from the
 * review's bookIsbn.
 */
package ee.welvofen.raamat.data.local.entity.review

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ee.welvofen.raamat.data.local.entity.book.BookAuthorEntity
import ee.welvofen.raamat.data.local.entity.book.AuthorEntity
import ee.welvofen.raamat.data.local.entity.book.BookEntity

/**
 * Authors are joined through BookAuthorEntity rows: book_isbn matches bookIsbn, and author_id
 * gives the AuthorEntity id.
 */
data class UserReviewEntity(
	@Embedded val review: ReviewEntity,
	@Relation(parentColumn = "bookIsbn", entityColumn = "isbn")
	val book: BookEntity,
	@Relation(parentColumn = "bookIsbn", entityColumn = "id", associateBy = Junction(BookAuthorEntity::class, parentColumn = "book_isbn", entityColumn = "author_id"))
	val authors: List<AuthorEntity>
)
