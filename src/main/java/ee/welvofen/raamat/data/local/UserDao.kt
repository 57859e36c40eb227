package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import ee.welvofen.raamat.data.local.entity.user.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    /**
     * Upsert overwrites an existing user with the same primary key in place, so the row keeps its
     * position: the profile queries read the first user row, which must stay the signed-in user.
     */
    @Upsert
    suspend fun insertUser(entity: UserEntity)

    @Upsert
    suspend fun insertUsers(entities: List<UserEntity>)

    /**
     * Emits null while no user has this id, and emits again whenever the user table changes.
     */
    @Transaction
    @Query("SELECT * FROM user WHERE userId = :id")
    fun observeUser(id: String): Flow<UserEntity?>
}
