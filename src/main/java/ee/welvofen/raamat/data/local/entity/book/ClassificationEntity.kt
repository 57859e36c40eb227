/*
 * Room table of classifications keyed by id, each with a name, optional image URL and order.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "classification")
data class ClassificationEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val imageUrl: String?,
    val order: Int
)
