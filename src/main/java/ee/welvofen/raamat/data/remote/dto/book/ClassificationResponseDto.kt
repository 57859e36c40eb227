/*
 * Serializable classification; image_url falls back to null when absent, and as a plain class it
 * has no value-based equals.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
class ClassificationResponseDto(
    val id: Long,
    val name: String,
    val image_url: String? = null,
)
