/*
 * Serializable device response whose id and name are nullable, so JSON nulls decode without
 * failing.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class DeviceResponseDto(
    val id: String?,
    val name: String?
)
