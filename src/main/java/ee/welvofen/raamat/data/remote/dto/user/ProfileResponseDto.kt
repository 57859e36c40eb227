package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

/**
 * Property names serve verbatim as JSON keys; under default Json settings every field must be
 * present, since none has a default, and only the nullable ones accept null.
 */
@Serializable
data class ProfileResponseDto(
    val id: String?,
    val email: String,
    val phone: String?,
    val first_name: String?,
    val last_name: String?,
    val profile_picture_url: String?,
    val marketing_allowed: Boolean?,
    val is_public: Boolean,
    val devices: List<DeviceResponseDto>,
    val permissions: PermissionResponseDto,
    val notifications: NotificationsResponseDto,
)
