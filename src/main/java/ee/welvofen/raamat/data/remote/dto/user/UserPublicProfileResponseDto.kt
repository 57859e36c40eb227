/*
 * Serializable public profile that bundles a user record, a books collection and a list of
 * reviews, all decoded together as one object.
 */
package ee.welvofen.raamat.data.remote.dto.user

import ee.welvofen.raamat.data.remote.dto.book.ReviewResponseDto
import ee.welvofen.raamat.data.remote.dto.book.UserBooksResponseDto
import kotlinx.serialization.Serializable

@Serializable
data class UserPublicProfileResponseDto(
    val user: UserResponseDto,
    val books: UserBooksResponseDto,
    val reviews: List<ReviewResponseDto>
)
