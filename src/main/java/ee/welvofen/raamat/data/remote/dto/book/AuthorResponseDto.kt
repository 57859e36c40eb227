/*
 * Serializable author record carrying a Long id and a name string.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class AuthorResponseDto(
    val id: Long,
    val name: String
)
