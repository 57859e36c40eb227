/*
 * Serializable device request body; kotlinx.serialization uses property names, including fcm_id,
 * as JSON keys.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRequestDto(
    val id: String,
    val name: String,
    val fcm_id: String
)
