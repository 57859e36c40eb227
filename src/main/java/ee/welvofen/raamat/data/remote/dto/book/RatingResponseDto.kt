/*
 * Serializable pairing of a book's ISBN with its rating, both kept as text.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class RatingResponseDto(
    val isbn: String,
    val rating: String
)
