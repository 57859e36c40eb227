/*
 * Room access to a user's open, completed and favorite books. Each list is stored as rows keyed by
 * user and isbn and is read joined with book. Sync data arrives as SyncEntity rows, which are
 * written into the target tables as partial entities. New open books are inserted and known ones
 * are updated, which leaves local download state alone. Full lists come as PagingSource and short
 * recent lists as Flow.
 */
package ee.welvofen.raamat.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.CompletedBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.FavoriteBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.SyncEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserBookDao {
    /**
     * sortedTime is timeOpen, or timeUpdate when timeOpen is null; a book opened at 200 sorts
     * above one with no timeOpen and timeUpdate 150. Hidden books are left out.
     */
    @Query(
        """
            SELECT 
                book.*, 
                open_book.`order`, 
                open_book.type AS oType, 
                open_book.location, 
                COALESCE(open_book.timeOpen, open_book.timeUpdate) AS sortedTime,
                open_book.downloadState AS oDownloadState
            FROM book 
            INNER JOIN open_book ON book.isbn = open_book.bookIsbn 
            WHERE open_book.userId = :userId AND book.isHidden = 0
            ORDER BY sortedTime DESC
        """
    )
    /**
     * oType and oDownloadState carry the open_book columns under aliases, so they do not clash
     * with book columns of the same name.
     */
    fun observeOpenBooks(userId: String): PagingSource<Int, CompleteBookEntity>

    @Query("SELECT * FROM open_book WHERE userId = :userId")
    suspend fun findOpenBooks(userId: String): List<OpenBookEntity>

    @Query(
        """
            SELECT 
                book.*, 
                open_book.`order`, 
                open_book.type AS oType, 
                open_book.location, 
                COALESCE(open_book.timeOpen, open_book.timeUpdate) AS sortedTime,
                open_book.downloadState AS oDownloadState
            FROM book 
            INNER JOIN open_book ON book.isbn = open_book.bookIsbn 
            WHERE open_book.userId = :userId AND book.isHidden = 0
            ORDER BY sortedTime DESC
        """
    )
    /**
     * The same query as observeOpenBooks, delivered as one whole list that is re-emitted when
     * either table changes.
     */
    fun observeRecentOpenBooks(userId: String): Flow<List<CompleteBookEntity>>

    /**
     * IGNORE keeps rows that exist (updateOpenBooks refreshes their sync fields), so a book's local
     * download state survives a sync.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOpenBooks(entities: List<OpenBookEntity>)

    /**
     * Rows are matched by primary key; entities with no stored row are skipped.
     */
    @Delete
    suspend fun deleteNoLongerOpenedBooks(noLongerOpenBookEntity: List<OpenBookEntity>)

    /**
     * In SQLite, NOT IN with an empty list is always true, so an empty excludeIsbns deletes every
     * open book of the user.
     */
    @Query("DELETE FROM open_book WHERE userId = :userId AND bookIsbn NOT IN (:excludeIsbns)")
    suspend fun deleteOpenBooks(userId: String, excludeIsbns: List<String>)

    @Query("DELETE FROM completed_book WHERE userId = :userId")
    suspend fun deleteCompletedBooks(userId: String)

    @Query("DELETE FROM favorite_book WHERE userId = :userId")
    suspend fun deleteFavoriteBooks(userId: String)

    /**
     * No isHidden filter applies, so hidden books appear in the completed list.
     */
    @Query(
        """
            SELECT 
                book.*, 
                completed_book.timeUpdate 
            FROM book 
            INNER JOIN completed_book ON book.isbn = completed_book.bookIsbn
            WHERE completed_book.userId = :userId
            ORDER BY completed_book.timeUpdate DESC
        """
    )
    fun observeCompletedBooks(userId: String): PagingSource<Int, CompleteBookEntity>

    @Query(
        """
            SELECT 
                book.*, 
                completed_book.timeUpdate 
            FROM book 
            INNER JOIN completed_book ON book.isbn = completed_book.bookIsbn
            WHERE completed_book.userId = :userId
            ORDER BY completed_book.timeUpdate DESC
            LIMIT :limit
        """
    )
    /**
     * Newest completions first; at most limit rows.
     */
    fun observeRecentCompletedBooks(userId: String, limit: Int): Flow<List<CompleteBookEntity>>

    /**
     * Only the columns that SyncEntity shares with completed_book are written; a row with the same
     * key is replaced.
     */
    @Insert(entity = CompletedBookEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompletedBooks(entities: List<SyncEntity>)

    @Query("SELECT * FROM completed_book WHERE userId = :userId AND bookIsbn = :isbn")
    fun observeCompletedBook(userId: String, isbn: String): Flow<CompletedBookEntity?>

    @Query("SELECT * FROM completed_book WHERE userId = :userId")
    suspend fun findCompletedBooks(userId: String): List<CompletedBookEntity>

    @Query("SELECT * FROM completed_book WHERE userId = :userId AND bookIsbn = :isbn")
    suspend fun getCompletedBook(userId: String, isbn: String): CompletedBookEntity?

    @Query(
        """
            SELECT 
                book.*, 
                favorite_book.timeUpdate 
            FROM book 
            INNER JOIN favorite_book ON book.isbn = favorite_book.bookIsbn
            WHERE favorite_book.userId = :userId
            ORDER BY favorite_book.timeUpdate DESC
        """
    )
    fun observeFavoriteBooks(userId: String): PagingSource<Int, CompleteBookEntity>

    @Query(
        """
            SELECT 
                book.*, 
                favorite_book.timeUpdate 
            FROM book 
            INNER JOIN favorite_book ON book.isbn = favorite_book.bookIsbn
            WHERE favorite_book.userId = :userId
            ORDER BY favorite_book.timeUpdate DESC
            LIMIT :limit
        """
    )
    fun observeRecentFavoriteBooks(userId: String, limit: Int): Flow<List<CompleteBookEntity>>

    @Query("SELECT * FROM favorite_book WHERE userId = :userId AND bookIsbn = :isbn")
    suspend fun getFavoriteBook(userId: String, isbn: String): FavoriteBookEntity?

    @Query("SELECT * FROM favorite_book WHERE userId = :userId AND bookIsbn = :isbn")
    fun observeFavoriteBook(userId: String, isbn: String): Flow<FavoriteBookEntity?>

    @Query("SELECT * FROM open_book WHERE userId = :userId AND bookIsbn = :isbn")
    suspend fun getOpenBook(userId: String, isbn: String): OpenBookEntity?

    @Query("SELECT * FROM open_book WHERE userId = :userId AND bookIsbn = :isbn")
    fun observeOpenBook(userId: String, isbn: String): Flow<OpenBookEntity?>

    /**
     * Matched by primary key, only the columns in SyncEntity are changed, so downloadState keeps
     * its local value; keys with no row change nothing.
     */
    @Update(entity = OpenBookEntity::class)
    suspend fun updateOpenBooks(entities: List<SyncEntity>)

    /**
     * No matching row means no change, so the state is stored only for books already in open_book.
     */
    @Query("UPDATE open_book SET downloadState = :downloadState WHERE userId = :userId AND bookIsbn = :isbn")
    suspend fun updateOpenBookDownloadState(
        userId: String,
        isbn: String,
        downloadState: OpenBookEntity.DownloadState
    )

    /**
     * Works like insertCompletedBooks, but writes to favorite_book.
     */
    @Insert(entity = FavoriteBookEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteBooks(entities: List<SyncEntity>)

    @Query("SELECT * FROM favorite_book WHERE userId = :userId")
    suspend fun findFavoriteBooks(userId: String): List<FavoriteBookEntity>
}
