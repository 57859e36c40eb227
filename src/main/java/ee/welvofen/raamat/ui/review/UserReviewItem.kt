package ee.welvofen.raamat.ui.review

import ee.welvofen.raamat.model.Book
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Row state for a review listed by book, with isCommentExpanded as view state.
 */
data class UserReviewItem(
    val isbn: String,
    val bookType: Book.Type,
    val bookPictureUrl: String?,
    val bookTitle: String,
    val bookMainAuthorName: String?,
    val rating: BigDecimal,
    val createdAt: ZonedDateTime?,
    val comment: String?,
    val isCommentExpanded: Boolean,
)
