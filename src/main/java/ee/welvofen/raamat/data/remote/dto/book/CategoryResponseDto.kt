/*
 * Serializable category with string id and name; decoding fails if either field is missing.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponseDto(
    val id: String,
    val name: String,
)
