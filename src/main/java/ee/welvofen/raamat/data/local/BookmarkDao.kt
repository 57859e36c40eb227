/*
 * Room DAO for two bookmark tables, bookmark and explicit_bookmark, each with an is_synchronized
 * flag. Rows with the flag at 0 are local changes, which callers fetch through the out-of-sync
 * queries. Single inserts replace on conflict, while the list inserts abort on a duplicate key.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.data.local.entity.book.BookmarkEntity
import ee.welvofen.raamat.data.local.entity.book.ExplicitBookmarkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {

    /**
     * No conflict strategy, so a key that already exists aborts the whole batch.
     */
    @Insert
    suspend fun insertExplicitBookmarks(bookmarks: List<ExplicitBookmarkEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExplicitBookmark(bookmark: ExplicitBookmarkEntity)

    /**
     * Only synchronized rows are returned; a book whose only bookmark is unsynchronized gives
     * null.
     */
    @Query("SELECT * FROM bookmark WHERE book_isbn = :isbn AND is_synchronized = 1")
    suspend fun getBookmark(isbn: String): BookmarkEntity?

    @Query("SELECT * FROM explicit_bookmark WHERE book_isbn = :isbn")
    suspend fun getExplicitBookmark(isbn: String): ExplicitBookmarkEntity?

    @Query("SELECT * FROM bookmark WHERE is_synchronized = 0")
    suspend fun getOutOfSyncBookmarks(): List<BookmarkEntity>

    @Query("SELECT * FROM explicit_bookmark WHERE is_synchronized = 0")
    suspend fun getOutOfSyncExplicitBookmarks(): List<ExplicitBookmarkEntity>

    /**
     * Only synchronized rows are deleted, so unsynchronized local bookmarks survive a clear.
     */
    @Query("DELETE FROM bookmark WHERE is_synchronized = 1")
    suspend fun deleteBookmarks()

    /**
     * Unlike deleteBookmarks, this clears every explicit bookmark, synchronized or not.
     */
    @Query("DELETE FROM explicit_bookmark")
    suspend fun deleteExplicitBookmarks()

    /**
     * Aborts on a duplicate key, like insertExplicitBookmarks.
     */
    @Insert
    suspend fun insertBookmarks(bookmarks: List<BookmarkEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(bookmark: BookmarkEntity)

    @Query("SELECT * FROM explicit_bookmark WHERE book_isbn = :isbn")
    fun observeExplicitBookmark(isbn: String): Flow<ExplicitBookmarkEntity?>
}
