/*
 * Serializable review payload with an integer rating, an optional comment and an optional creation
 * time converted through ZonedDateTimeSerializer.
 */
package ee.welvofen.raamat.data.remote.dto.book

import ee.welvofen.raamat.utils.utils.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * created_at defaults to null, so callers may leave out the timestamp.
 */
@Serializable
data class ReviewRequestDto(
    val rating: Int,
    val comment: String?,

    @Serializable(with = ZonedDateTimeSerializer::class)
    val created_at: ZonedDateTime? = null
)
