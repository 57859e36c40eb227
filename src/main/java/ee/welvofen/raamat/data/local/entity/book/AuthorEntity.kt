/*
 * Room table of authors, keyed by an id the caller supplies rather than one Room generates.
 */
package ee.welvofen.raamat.data.local.entity.book

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "author")
data class AuthorEntity(
    @PrimaryKey val id: Long,
    val name: String
)
