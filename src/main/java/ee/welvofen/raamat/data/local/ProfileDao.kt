package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ee.welvofen.raamat.data.local.entity.user.CompleteProfileEntity
import ee.welvofen.raamat.data.local.entity.user.ProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(entity: ProfileEntity)

    @Transaction
    @Query("SELECT * FROM user WHERE userId IN (SELECT userId FROM profile)")
    fun observeProfile(): Flow<CompleteProfileEntity?>

    /**
     * Returns null when no profile is stored. The user table also holds other users (readers,
     * reviewers), so the row is picked by the profile's userId.
     */
    @Query("SELECT * FROM user WHERE userId IN (SELECT userId FROM profile) LIMIT 1")
    suspend fun getProfile(): CompleteProfileEntity?

    /**
     * Room runs one statement per query, so the two deletes are two queries run together.
     */
    @Transaction
    suspend fun clearProfiles() {
        clearProfile()
        clearUsers()
    }

    @Query("DELETE FROM profile")
    suspend fun clearProfile()

    @Query("DELETE FROM user")
    suspend fun clearUsers()

    /**
     * The return type is non-null, so callers expect at least one user row.
     */
    @Query("SELECT userId FROM profile LIMIT 1")
    suspend fun getUserId(): String
}
