/*
 * Room table of dashboard category IDs, each stored once, with its order kept in the idx column.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dashboard_category")
data class DashboardCategoryEntity(
    @PrimaryKey @ColumnInfo(name = "category_id") val categoryId: String,
    @ColumnInfo(name = "idx") val order: Int
)
