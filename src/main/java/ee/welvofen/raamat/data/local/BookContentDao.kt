/*
 * Saves book content rows and loads one book by ISBN with its content, either once or as a flow.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ee.welvofen.raamat.data.local.entity.book.BookContentEntity
import ee.welvofen.raamat.data.local.entity.book.BookWithContentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BookContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContentBook(entities: List<BookContentEntity>)

    @Transaction
    @Query("SELECT * FROM books WHERE isbn = :isbn")
    fun observeBookContent(isbn: String): Flow<BookWithContentEntity>

    @Transaction
    @Query("SELECT * FROM books WHERE isbn = :isbn")
    suspend fun getBookContent(isbn: String): BookWithContentEntity
}
