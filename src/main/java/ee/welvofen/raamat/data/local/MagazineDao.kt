/*
 * Room access to the magazine table: reads are Flows that emit again whenever the table changes,
 * and writes are suspend calls.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.data.local.entity.magazine.MagazineEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MagazineDao {

    @Query("SELECT * FROM magazine")
    fun observeMagazines(): Flow<List<MagazineEntity>>

    @Query("SELECT * FROM magazine WHERE id = :id")
    fun observeMagazine(id: String): Flow<MagazineEntity?>

    /**
     * A matching id replaces the whole row, hash column included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMagazines(entities: List<MagazineEntity>)

    @Query("DELETE FROM magazine")
    suspend fun clearMagazines()

    /**
     * Changes only the hash; an unknown id updates nothing.
     */
    @Query("UPDATE magazine SET hash = :hash WHERE id = :id")
    suspend fun updateMagazineHash(id: String, hash: String)
}
