/*
 * Holds one review flattened for display in a book's list of reviews.
 */
package ee.welvofen.raamat.ui.review

import android.net.Uri
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Each instance comes from Review.toBookItem, one per review.
 */
data class BookReviewItem(
    val userId: String,
    val userProfilePictureUrl: Uri?,
    val userFirstName: String,
    val userLastName: String,
    val userName: String?,
    val rating: BigDecimal,
    val createdAt: ZonedDateTime?,
    val comment: String?,
    val isCurrentUser: Boolean,
    val isCommentExpanded: Boolean,
)
