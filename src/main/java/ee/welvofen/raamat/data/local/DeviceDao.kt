/*
 * Room DAO for the device table: replacing inserts of device rows, and a delete that empties the
 * whole table.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.data.local.entity.user.DeviceEntity

@Dao
interface DeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevices(entities: List<DeviceEntity>)

    @Query("DELETE FROM device")
    suspend fun clearDevices()
}
