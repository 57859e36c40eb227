/*
 * Serializable request body that carries one voucher code to be activated.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class ActivateVoucherRequestDto(
    val code: String
)
