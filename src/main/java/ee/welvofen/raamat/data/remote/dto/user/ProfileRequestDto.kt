/*
 * Holds an optional set of name, marketing and visibility flags plus nested device and
 * notification objects, each defaulting to null.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class ProfileRequestDto(
    // top-level fields
    val first_name: String? = null,
    val last_name: String? = null,
    val marketing_allowed: Boolean? = null,
    val is_public: Boolean? = null,

    // nested objects
    val devices: List<DeviceRequestDto>? = null,
    val notifications: NotificationsRequestDto? = null
)
