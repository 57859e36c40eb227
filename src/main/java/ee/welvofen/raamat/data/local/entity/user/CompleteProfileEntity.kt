package ee.welvofen.raamat.data.local.entity.user

/**
 * Equality compares all three parts, including device list order; the list may be empty.
 */
data class CompleteProfileEntity(
    val profile: ProfileEntity,
    val user: UserEntity,
    val devices: List<DeviceEntity>
)
