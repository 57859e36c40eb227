/*
 * Room DAO for the link between books and their readers: it writes and clears book_reader rows and
 * reads the linked users by joining user on user_id. The full reader list is paged, and a capped
 * list of up to 20 users is offered as a Flow.
 */
package ee.welvofen.raamat.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.data.local.entity.book.BookReaderEntity
import ee.welvofen.raamat.data.local.entity.user.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BookReaderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<BookReaderEntity>)

    /**
     * Clears every reader link of one book; the user rows stay.
     */
    @Query("DELETE FROM book_reader WHERE book_isbn = :isbn")
    suspend fun delete(isbn: String)

    @Query(
        "SELECT user.* " +
                "FROM book_reader INNER JOIN user ON user_id = user.id " +
                "WHERE book_isbn = :isbn"
    )
    fun observe(isbn: String): PagingSource<Int, UserEntity>

    @Query(
        value = "SELECT * " +
                "FROM book_reader INNER JOIN user ON user_id = user.id " +
                "WHERE book_isbn = :isbn " +
                "LIMIT :limit"
    )
    /**
     * No ORDER BY, so which users fill the limit is up to SQLite.
     */
    fun observeRecent(isbn: String, limit: Int = 20): Flow<List<UserEntity>>
}
