/*
 * Serializable response record carrying a book, its timestamp and a deleted flag, in the same
 * shape as the request.
 */
package ee.welvofen.raamat.data.remote.dto.book

import ee.welvofen.raamat.utils.utils.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * The timestamp is decoded through the same ZonedDateTimeSerializer that the request uses.
 */
@Serializable
data class UserBookResponseDto(
    val book: BookResponseDto,
    @Serializable(with = ZonedDateTimeSerializer::class) val timestamp: ZonedDateTime,
    val deleted: Boolean
)
