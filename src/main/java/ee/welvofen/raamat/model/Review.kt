/*
 * Holds one user's rating and optional comment on a book, marked when the current user wrote it.
 */
package ee.welvofen.raamat.model

import java.math.BigDecimal
import java.time.ZonedDateTime

data class Review(
    val user: User,
    val book: Book,
    val rating: BigDecimal,
    val comment: String?,
    val createdAt: ZonedDateTime?,
    val isCurrentUser: Boolean
)
