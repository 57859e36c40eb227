/*
 * Serializable request body carrying a single ISBN string for a book.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class BookRequestDto(
    val isbn: String,
)
