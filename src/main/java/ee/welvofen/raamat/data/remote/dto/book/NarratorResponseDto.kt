/*
 * Serializable holder for a narrator's name, read from remote book data.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class NarratorResponseDto(
    val name: String
)
