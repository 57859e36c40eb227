/*
 * Writes author rows and the book_author links that tie authors to books by ISBN, and deletes
 * those links for one book or for many.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.data.local.entity.book.AuthorEntity
import ee.welvofen.raamat.data.local.entity.book.BookAuthorEntity

@Dao
interface AuthorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAuthors(entities: List<AuthorEntity>)

    /**
     * REPLACE removes any row with a clashing key before inserting, so repeated links overwrite
     * existing rows rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookAuthors(entities: List<BookAuthorEntity>)

    @Query("DELETE FROM book_author WHERE book_isbn = :isbn")
    suspend fun deleteBookAuthors(isbn: String)

    @Query("DELETE FROM book_author WHERE book_isbn IN(:isbns)")
    suspend fun deleteBooksAuthors(isbns: List<String>)
}
