/*
 * Serializable body holding the message text returned for a password reset request.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordResponseDto(
    val message: String
)
