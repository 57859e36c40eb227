/*
 * Serializable request body that carries the email address for a password reset.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequestDto(
    val email: String
)
