/*
 * Serializable book record holding title, rating, review count and a list of author entries.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input when decoded.
 */
@Serializable
data class BookResponseDto(
    val isbn: String,
    val type: String,
    val title: String,
    val year: Int?,
    val picture_url: String? = null,
    val preview_url: String? = null,
    val rating: Double? = null,
    val nr_of_reviews: Int,
    val authors: List<AuthorResponseDto>
)
