/*
 * Kotlinx-serializable user record; only id is required, while names and picture may be null.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class UserResponseDto(
    val id: String,
    val first_name: String?,
    val last_name: String?,
    val profile_picture_url: String?
)
