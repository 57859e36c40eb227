/*
 * Stores server reviews as entities and builds Review models from stored reviews joined either
 * with a user, for a book's reviews, or with a book and its authors, for a user's reviews.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.review.BookReviewEntity
import ee.welvofen.raamat.data.local.entity.review.ReviewEntity
import ee.welvofen.raamat.data.local.entity.review.UserReviewEntity
import ee.welvofen.raamat.data.remote.dto.book.ReviewResponseDto
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Review
import ee.welvofen.raamat.model.User

/**
 * Reviews from the server are marked as not needing sync.
 */
internal fun ReviewResponseDto.toEntity() = ReviewEntity(
    isbn = book.isbn,
    userId = user.id,
    rating = rating,
    comment = comment,
    createdAt = created_at,
    needForSync = false,
)

internal fun List<ReviewResponseDto>.toEntities() = map { it.toEntity() }

internal fun ReviewEntity.toModel(book: Book, user: User, isCurrentUser: Boolean) = Review(
    user = user,
    book = book,
    rating = rating.toBigDecimal(),
    comment = comment,
    createdAt = createdAt,
    isCurrentUser = isCurrentUser,
)

internal fun BookReviewEntity.toModel(book: Book, isCurrentUser: Boolean) =
    review.toModel(book, user.toModel(), isCurrentUser)

/**
 * A review belongs to the current user when its userId equals currentUserId.
 */
internal fun List<BookReviewEntity>.toModels(book: Book, currentUserId: String) = map {
    it.toModel(book, it.review.userId == currentUserId)
}

/**
 * isCurrentUser is always false here; the book model is built from the stored book data and its
 * authors.
 */
internal fun UserReviewEntity.toModel(user: User) =
    review.toModel(book.data.toModel(authors.toModels()), user, false)

internal fun List<UserReviewEntity>.toModels(user: User) = map { it.toModel(user) }
