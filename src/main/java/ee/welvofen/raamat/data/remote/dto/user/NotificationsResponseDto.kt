/*
 * Serializable response with the same two JSON keys, where either flag may come back as null.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponseDto(
    val new_books: Boolean?,
    val interesting_books: Boolean?,
)
