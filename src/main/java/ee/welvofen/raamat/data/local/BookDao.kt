/*
 * Room data access for books: single-book lookups and observers, paged or capped lists of books
 * chosen by author, category or classification, and writes that replace a category's or
 * classification's book list. Paged queries return a PagingSource for the Paging library, and the
 * other observers return Flows that Room re-emits when the queried tables change. Both list-update
 * methods follow the same order: book rows first through updateListOfBooks, then the link rows,
 * then removal of links to books that are no longer in the list. The database handle from the
 * constructor is used only to get the author DAO for that helper.
 */
package ee.welvofen.raamat.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import ee.welvofen.raamat.data.local.entity.book.BookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.BookClassificationEntity
import ee.welvofen.raamat.data.local.entity.book.BookEntity
import ee.welvofen.raamat.data.local.entity.book.CompleteBookDetailsEntity
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room passes the database into the constructor of an abstract DAO; here it is used only to get
 * authorDao in the two update methods.
 */
@Dao
abstract class BookDao(private val applicationDb: ApplicationDb) {

    /**
     * Upsert: a book whose key already exists (from a list) takes the details, without the delete
     * that REPLACE would cascade to the rows that reference it.
     */
    @Upsert
    abstract suspend fun insertBook(entity: BookEntity)

    /**
     * Takes the partial BookEntity.Data, so a key that already exists leaves the stored row
     * untouched instead of failing or replacing it.
     */
    @Insert(entity = BookEntity::class, onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreBooks(entities: List<BookEntity.Data>)

    /**
     * Writes only the columns that BookEntity.Data maps, matching rows by primary key; ISBNs with
     * no stored row are skipped without an error.
     */
    @Transaction
    @Update(entity = BookEntity::class)
    abstract suspend fun updateBooks(entities: List<BookEntity.Data>)

    @Transaction
    @Query("SELECT * FROM book WHERE isbn = :isbn")
    abstract suspend fun getBook(isbn: String): CompleteBookEntity?

    @Transaction
    @Query("SELECT * FROM book WHERE isbn = :isbn")
    abstract fun observeBook(isbn: String): Flow<CompleteBookEntity>

    /**
     * Returns null when no book has this ISBN, as well as when its nr_of_chapters column is null.
     */
    @Query("SELECT nr_of_chapters FROM book WHERE isbn = :isbn")
    abstract suspend fun getBookNrOfChapters(isbn: String): Int?

    @Transaction
    @Query("SELECT * FROM book_details WHERE isbn = :isbn")
    abstract fun observeBookDetails(isbn: String): Flow<CompleteBookDetailsEntity?>

    /**
     * Pages books that have a book_author link to any of the given author ids; an empty set
     * matches no rows.
     */
    @Transaction
    @Query("SELECT * \n" +
            "FROM book_author INNER JOIN book ON book_author.book_isbn = book.isbn \n" +
            "WHERE book_author.author_id IN (:authorIds)" +
            "")
    abstract fun observeAuthorsBooks(authorIds: Set<Long>): PagingSource<Int, CompleteBookEntity>

    /**
     * SUM over zero rows is NULL in SQL, so a book with no chapters emits null rather than 0;
     * LENGTH counts characters of the content text.
     */
    @Query("SELECT SUM(LENGTH(content)) FROM chapter WHERE book_isbn = :isbn")
    abstract fun observeBookSize(isbn: String): Flow<Long?>

    @Query(
        value = """
        SELECT * 
        FROM book_category INNER JOIN book ON book_category.book_isbn = book.isbn 
        WHERE book_category.category_id = :categoryId
        ORDER BY title"""
    )
    abstract fun observeCategoryBooks(categoryId: String): PagingSource<Int, CompleteBookEntity>

    /**
     * The current book is left out by excludeIsbn; with no ORDER BY, SQLite decides which rows
     * fill the limit of 20.
     */
    @Transaction
    @Query("""
        SELECT book.* 
        FROM book_category INNER JOIN book ON book_category.book_isbn = book.isbn
        WHERE book_category.category_id = :categoryId AND book.isbn != :excludeIsbn
        LIMIT :limit""")
    abstract fun observeTopCategoryBooks(categoryId: String, excludeIsbn: String, limit: Int = 20): Flow<List<CompleteBookEntity>>

    /**
     * The subquery collects every author of the given book, so the result can include that book
     * itself, up to the limit.
     */
    @Transaction
    @Query("""
        SELECT book.* 
        FROM book_author INNER JOIN book ON book_author.book_isbn = book.isbn
        WHERE book_author.author_id IN (SELECT author_id FROM book_author WHERE book_isbn = :isbn)
        LIMIT :limit""")
    abstract fun observeBookAuthorsBooks(isbn: String, limit: Int = 20): Flow<List<CompleteBookEntity>>

    /**
     * The subquery takes one classification of the book with LIMIT 1 and no ORDER BY; a book with
     * no classification gives NULL, so the comparison matches nothing and the list is empty.
     */
    @Transaction
    @Query("""
        SELECT book.* 
        FROM book_classification INNER JOIN book ON book_classification.book_isbn = book.isbn
        WHERE book_classification.classification_id = 
            (SELECT classification_id FROM book_classification WHERE book_isbn = :isbn LIMIT 1)
        LIMIT :limit""")
    abstract fun observeMainClassificationBooks(isbn: String, limit: Int = 20): Flow<List<CompleteBookEntity>>

    /**
     * Order matters: books are written before their book_category links, and stale links are
     * deleted last, keyed by the ISBNs just linked. If entities is empty, NOT IN () matches every
     * row, so every link to the category is removed.
     */
    open suspend fun updateCategoryBooks(categoryId: String, entities: List<CompleteBookEntity>) {
        val authorDao = applicationDb.authorDao()
        updateListOfBooks(this, authorDao, entities)
        val bookCategories = entities.map { BookCategoryEntity(it.book.isbn, categoryId) }
        insertBookCategories(bookCategories)
        val isbns = entities.map { it.book.isbn }
        deleteCategoryBooks(categoryId, isbns)
    }

    /**
     * Same three steps as updateCategoryBooks, applied to book_classification links with a numeric
     * classification id.
     */
    open suspend fun updateClassificationBooks(classificationId: Long, entities: List<CompleteBookEntity>) {
        val authorDao = applicationDb.authorDao()
        updateListOfBooks(this, authorDao, entities)
        val bookClassifications = entities.map { BookClassificationEntity(it.book.isbn, classificationId) }
        insertBookClassifications(bookClassifications)
        val isbns = entities.map { it.book.isbn }
        deleteClassificationBooks(classificationId, isbns)
    }

    /**
     * REPLACE lets a book-category pair that is already linked be written again without aborting
     * the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertBookCategories(entities: List<BookCategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertBookClassifications(entities: List<BookClassificationEntity>)

    @Query("""
        SELECT * 
        FROM book INNER JOIN book_classification ON book_classification.book_isbn = book.isbn
        WHERE book_classification.classification_id = :classificationId""")
    abstract fun observeClassificationBooks(classificationId: Long): PagingSource<Int, CompleteBookEntity>

    @Query("SELECT book_isbn FROM book_category WHERE category_id = :categoryId")
    abstract fun observeCategoryBookIds(categoryId: String): Flow<List<String>>

    @Query("SELECT book_isbn FROM book_classification WHERE classification_id = :classificationId")
    protected abstract suspend fun getClassificationIsbns(classificationId: Long): List<String>

    /**
     * Removes the category's links whose ISBN is not in the list; links of other categories are
     * not touched.
     */
    @Query("DELETE FROM book_category WHERE category_id = :categoryId AND book_isbn NOT IN (:excludeBookIsbns)")
    protected abstract suspend fun deleteCategoryBooks(categoryId: String, excludeBookIsbns: List<String>)

    @Query("DELETE FROM book_classification WHERE classification_id = :classificationId AND book_isbn NOT IN (:excludeBookIsbns)")
    protected abstract suspend fun deleteClassificationBooks(classificationId: Long, excludeBookIsbns: List<String>)

}
