/*
 * Serializable holder of three UserBookRequestDto lists, named open, favorites and completed, for
 * kotlinx serialization.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class UserBooksRequestDto(
    val open: List<UserBookRequestDto>,
    val favorites: List<UserBookRequestDto>,
    val completed: List<UserBookRequestDto>
)
