/*
 * Immutable book record whose first listed author is exposed as mainAuthor, with Type mapping each
 * format to its own string code.
 */
package ee.welvofen.raamat.model

import java.math.BigDecimal

data class Book(
    val isbn: String,
    val type: Type,
    val title: String,
    val year: Int?,
    val pictureUrl: String?,
    val previewUrl: String?,
    val rating: BigDecimal,
    val nrOfReviews: Int,
    val authors: List<Author>,
) {

    /**
     * Null when the authors list is empty.
     */
    val mainAuthor = authors.firstOrNull()

    enum class Type(val type: String) {
        EBOOK(type = "EBOOK"),
        AUDIOBOOK(type = "ABOOK")
    }
}
