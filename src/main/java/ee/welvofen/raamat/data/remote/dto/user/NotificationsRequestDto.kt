/*
 * Serializable request body holding two required true/false flags, sent under the JSON keys
 * new_books and interesting_books.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsRequestDto(
    val new_books: Boolean,
    val interesting_books: Boolean,
)
