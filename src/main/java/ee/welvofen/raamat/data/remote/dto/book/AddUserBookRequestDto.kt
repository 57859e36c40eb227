/*
 * Wraps a single book request under a "book" key when serialized.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class AddUserBookRequestDto(
    val book: BookRequestDto
)
