/*
 * Observes, inserts and prunes locally stored banners; an insert replaces a banner with the same
 * key.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.data.local.entity.banner.BannerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BannerDao {
    @Query("SELECT * FROM banners WHERE is_active = 1 OR isSavedBanner = 1")
    fun observeBanners(): Flow<List<BannerEntity>>

    /**
     * Deletes exactly the rows that observeBanners filters out, so visible banners, whether active
     * or saved, survive the clear.
     */
    @Query("DELETE FROM banners WHERE is_active = 0 AND isSavedBanner = 0")
    suspend fun clearBanners()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBanners(entities: List<BannerEntity>)
}
