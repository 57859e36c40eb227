/*
 * Room table holding one profile per userId, the primary key, which CompleteProfileEntity matches
 * against the user.
 */
package ee.welvofen.raamat.data.local.entity.user

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Embedded fields take no prefix, so their names become profile columns directly and must stay
 * distinct.
 */
@Entity(tableName = "profile")
data class ProfileEntity(
    @PrimaryKey val userId: String,
    val email: String,
    val phone: String?,
    val isMarketingAllowed: Boolean?,
    val isPublic: Boolean,
    @Embedded val permission: PermissionEntity,
    @Embedded val notifications: NotificationsEntity,
    val isSynced: Boolean
)
