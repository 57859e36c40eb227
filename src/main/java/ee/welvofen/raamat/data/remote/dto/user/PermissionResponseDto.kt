/*
 * Describes one permission record decoded from JSON, whose property names match its snake_case
 * keys.
 */
package ee.welvofen.raamat.data.remote.dto.user

import kotlinx.serialization.Serializable

/**
 * Only can_read is non-nullable, so a JSON null there fails decoding.
 */
@Serializable
data class PermissionResponseDto(
    val service: String?,
    val can_read: Boolean,
    val days_left: Int?,
    val days_total: Int?,
    val billing_type: String?,
    val trial_period_available: Boolean?
)
