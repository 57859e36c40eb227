/*
 * Room row for a banner in the banners table. An id of 0 lets Room assign the key on insert, and
 * isActive is stored as is_active.
 */
package ee.welvofen.raamat.data.local.entity.banner

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banners")
data class BannerEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val type: String,
    val target: String,
    val url: String,
    val order: Int,
    @ColumnInfo(name = "is_active") val isActive: Boolean = true,
    val isSavedBanner: Boolean = false
)
