package ee.welvofen.raamat.data.local.entity.user

/**
 * isMarketingAllowed is nullable, so null is a third state apart from true and false.
 */
data class ProfileEntity(
    val userId: String,
    val email: String,
    val phone: String?,
    val isMarketingAllowed: Boolean?,
    val isPublic: Boolean,
    val permission: PermissionEntity,
    val notifications: NotificationsEntity,
    val isSynced: Boolean
)
