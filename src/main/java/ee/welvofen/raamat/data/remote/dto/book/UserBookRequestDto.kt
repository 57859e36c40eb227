/*
 * Serializable request record that wraps a book with a timestamp and a deleted flag.
 */
package ee.welvofen.raamat.data.remote.dto.book

import ee.welvofen.raamat.utils.utils.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * The timestamp needs ZonedDateTimeSerializer because kotlinx.serialization has no built-in
 * serializer for ZonedDateTime.
 */
@Serializable
data class UserBookRequestDto(
    val book: BookRequestDto,
    @Serializable(with = ZonedDateTimeSerializer::class) val timestamp: ZonedDateTime,
    val deleted: Boolean
)
