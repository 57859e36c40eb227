/*
 * Same three lists of UserBookResponseDto entries; without defaults, all three fields must be
 * present when decoding.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class UserBooksResponseDto(
    val open: List<UserBookResponseDto>,
    val favorites: List<UserBookResponseDto>,
    val completed: List<UserBookResponseDto>
)
