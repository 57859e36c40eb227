/*
 * Holds one chapter of remote book content; only chapter_id cannot be null.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming one changes the expected key.
 */
@Serializable
data class ContentDto(
    val length_in_seconds: Int?,
    val size_in_bytes: Int?,
    val chapter_name: String?,
    val chapter_id: Int
)
