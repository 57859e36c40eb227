/*
 * Room table of devices, each linked to one user through userId.
 */
package ee.welvofen.raamat.data.local.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device")
data class DeviceEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val name: String
)
