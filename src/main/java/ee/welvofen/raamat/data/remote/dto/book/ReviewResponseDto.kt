/*
 * Carries one review with its nested book and user, decoded by kotlinx.serialization.
 */
package ee.welvofen.raamat.data.remote.dto.book

import ee.welvofen.raamat.data.remote.dto.user.UserResponseDto
import ee.welvofen.raamat.utils.utils.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * An absent created_at decodes to null through its default, and its text is parsed by
 * ZonedDateTimeSerializer.
 */
@Serializable
data class ReviewResponseDto(
    val rating: Int,
    val comment: String?,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val created_at: ZonedDateTime? = null,
    val book: BookResponseDto,
    val user: UserResponseDto
)
