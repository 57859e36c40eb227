/*
 * Room table named category, one row per id with its name.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category")
data class CategoryEntity(
    @PrimaryKey val id: String,
    val name: String
)
