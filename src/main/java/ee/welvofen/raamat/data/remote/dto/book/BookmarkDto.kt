/*
 * Serializable bookmark record for one book identified by isbn; every other field may be null, and
 * timestamp is encoded through ZonedDateTimeSerializer, with property names used as keys.
 */
package ee.welvofen.raamat.data.remote.dto.book

import ee.welvofen.raamat.utils.utils.ZonedDateTimeSerializer
import kotlinx.serialization.Serializable
import java.time.ZonedDateTime

@Serializable
data class BookmarkDto(
    val isbn: String,
    val location: Double?,
    val chapter: String?,
    val chapter_index: Int?,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val timestamp: ZonedDateTime?
)
