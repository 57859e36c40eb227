package ee.welvofen.raamat.data.local.entity.user

/**
 * Equality covers all fields, so the same id with another name is unequal.
 */
data class DeviceEntity(
    val id: String,
    val userId: String,
    val name: String
)
