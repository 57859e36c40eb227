/*
 * Room row for one magazine, keyed by id, with title, two URLs and an optional hash.
 */
package ee.welvofen.raamat.data.local.entity.magazine

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "magazine")
data class MagazineEntity(
	@PrimaryKey val id: String,
	val title: String,
	val pictureUrl: String,
	val magazineUrl: String,
	val hash: String?
)
