/*
 * Defines the rows of the reviews list as a sealed Item: one Header describing the book and one
 * Review wrapping each review item. Because Item is sealed, a when over it can cover both cases
 * without an else branch.
 */
package ee.welvofen.raamat.ui.book.reviews

import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.ui.review.BookReviewItem
import java.math.BigDecimal

class BookReviewsState {
    sealed class Item {
        data class Header(
                val type: Book.Type,
                val pictureUrl: String?,
                val title: String,
                val mainAuthorName: String,
                val rating: BigDecimal,
                val isRatingContainerVisible: Boolean,
                val isPictureMaskVisible: Boolean = type != Book.Type.AUDIOBOOK
        ) : Item()

        data class Review(
                val item: BookReviewItem
        ) : Item()
    }
}
