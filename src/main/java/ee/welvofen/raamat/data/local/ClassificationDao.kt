/*
 * Room DAO for classifications and for book_classification, the table that links books to
 * classifications. Inserts replace rows whose key already exists, the classification table can be
 * observed or cleared as a whole, and all links of one book can be removed at once.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.data.local.entity.book.BookClassificationEntity
import ee.welvofen.raamat.data.local.entity.book.ClassificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ClassificationDao {

    @Query("SELECT * FROM classification")
    fun observeClassifications(): Flow<List<ClassificationEntity>>

    @Query("SELECT * FROM classification WHERE id = :id")
    fun observeClassification(id: Long): Flow<ClassificationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClassifications(entities: List<ClassificationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookClassifications(entities: List<BookClassificationEntity>)

    /**
     * Clears all classification links of one book, leaving the classification rows in place.
     */
    @Query("DELETE FROM book_classification WHERE book_isbn = :isbn")
    suspend fun deleteBookClassifications(isbn: String)

    @Query("DELETE FROM classification")
    suspend fun deleteClassifications()
}
