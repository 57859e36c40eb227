/*
 * Groups one user row with the profile row and all device rows whose userId matches the user's
 * userId column.
 */
package ee.welvofen.raamat.data.local.entity.user

import androidx.room.Embedded
import androidx.room.Relation

data class CompleteProfileEntity(
    @Relation(parentColumn = "userId", entityColumn = "userId")
    val profile: ProfileEntity,
    @Embedded val user: UserEntity,
    @Relation(parentColumn = "userId", entityColumn = "userId")
    val devices: List<DeviceEntity>
)
