/*
 * Room DAO for categories and for the book_category table that links books to categories. Inserts
 * replace rows whose key already exists, and there is a way to clear the whole category table. A
 * membership check for one book-category pair is offered both as a single read and as a Flow.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.data.local.entity.book.BookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.CategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(entities: List<CategoryEntity>)

    /**
     * The Flow type is non-null, so Room expects the category row to exist.
     */
    @Query("SELECT * FROM category WHERE id = :id")
    fun observeCategory(id: String): Flow<CategoryEntity>

    @Query("DELETE FROM category")
    suspend fun deleteCategories()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookCategories(entities: List<BookCategoryEntity>)

    /**
     * Returns null when the book is not in the category, which serves as a membership check.
     */
    @Query("SELECT * FROM book_category WHERE book_isbn = :isbn AND category_id = :categoryId")
    suspend fun getBookCategory(isbn: String, categoryId: String): BookCategoryEntity?

    @Query("SELECT * FROM book_category WHERE book_isbn = :isbn AND category_id = :categoryId")
    fun observeBookCategory(isbn: String, categoryId: String): Flow<BookCategoryEntity?>

    /**
     * Removes every category link of one book; the category rows stay.
     */
    @Query("DELETE FROM book_category WHERE book_isbn = :isbn")
    suspend fun deleteBookCategories(isbn: String)
}
