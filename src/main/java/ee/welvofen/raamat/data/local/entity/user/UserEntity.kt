package ee.welvofen.raamat.data.local.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only profilePictureUrl may be null; the names are never null but may be empty. The queries
 * read the id both as userId and as id, so it is stored in both columns.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "userId") val id: String,
    val firstName: String,
    val lastName: String,
    val profilePictureUrl: String?,
    @ColumnInfo(name = "id") val idCopy: String = id,
)
