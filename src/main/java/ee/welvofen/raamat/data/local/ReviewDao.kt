/*
 * Room access to reviews. Writes replace rows by key, and needForSync marks local edits that are
 * still unsent. Book-side reads join the reviewer's names from user and leave out the given user's
 * own review. User-side reads join book title, author and cover. Both sides come newest first,
 * either as a PagingSource for full lists or as a limited Flow for previews.
 */
package ee.welvofen.raamat.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.welvofen.raamat.USER_TOP_REVIEWS_SIZE
import ee.welvofen.raamat.data.local.entity.review.BookReviewEntity
import ee.welvofen.raamat.data.local.entity.review.BookTopReviewEntity
import ee.welvofen.raamat.data.local.entity.review.ReviewEntity
import ee.welvofen.raamat.data.local.entity.review.UserReviewEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReviewDao {
    /**
     * A review whose key already exists replaces the stored one; the same holds for insertReview.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReviews(entities: List<ReviewEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReview(entity: ReviewEntity)

    /**
     * Returns every review flagged for sync, whichever user wrote it.
     */
    @Query("SELECT * FROM review WHERE needForSync = 1")
    suspend fun getOutOfSyncReviews(): List<ReviewEntity>

    /**
     * Null when this user has no review of the book.
     */
    @Query("SELECT * FROM review WHERE bookIsbn = :isbn AND userId = :userId")
    suspend fun getReview(isbn: String, userId: String): ReviewEntity?

    @Query(
        value = """
            SELECT 
                review.*,
                user.firstName AS userFirstName,
                user.lastName AS userLastName
            FROM review
            INNER JOIN user ON review.userId = user.userId
            WHERE review.bookIsbn = :isbn AND review.userId != :userId
            ORDER BY review.time DESC
        """
    )
    /**
     * The INNER JOIN drops reviews whose author has no user row; the viewing user's review is
     * excluded by userId.
     */
    fun observeBookReviews(isbn: String, userId: String): PagingSource<Int, BookReviewEntity>

    @Query(
        value = """
            SELECT 
                review.*,
                user.firstName AS userFirstName,
                user.lastName AS userLastName
            FROM review
            INNER JOIN user ON review.userId = user.userId
            WHERE review.bookIsbn = :isbn AND review.userId != :userId
            ORDER BY review.time DESC
            LIMIT 3
        """
    )
    /**
     * The same selection as observeBookReviews, capped at the three newest as a Flow.
     */
    fun observeBookTopReviews(isbn: String, userId: String): Flow<List<BookReviewEntity>>

    @Query(
        value = """
            SELECT 
                review.*,
                book.title AS bookTitle,
                book.author AS bookAuthor,
                book.coverUrl AS bookCoverUrl
            FROM review
            INNER JOIN book ON review.bookIsbn = book.isbn
            WHERE review.userId = :userId
            ORDER BY review.time DESC
        """
    )
    /**
     * The INNER JOIN drops reviews whose book has no row in book.
     */
    fun observeUserReviews(userId: String): PagingSource<Int, UserReviewEntity>

    @Query(
        value = """
            SELECT 
                review.*,
                book.title AS bookTitle,
                book.author AS bookAuthor,
                book.coverUrl AS bookCoverUrl
            FROM review
            INNER JOIN book ON review.bookIsbn = book.isbn
            WHERE review.userId = :userId
            ORDER BY review.time DESC
            LIMIT :limit
        """
    )
    /**
     * With the default limit this returns the USER_TOP_REVIEWS_SIZE newest reviews; a limit of 0
     * gives an empty list.
     */
    fun observeUserTopReviews(userId: String, limit: Int = USER_TOP_REVIEWS_SIZE): Flow<List<UserReviewEntity>>

    @Query("DELETE from review WHERE bookIsbn = :isbn")
    suspend fun deleteBookReviews(isbn: String)

    /**
     * Takes userId first, while getReview takes isbn first.
     */
    @Query("DELETE from review WHERE bookIsbn = :isbn AND userId = :userId")
    suspend fun deleteUserReview(userId: String, isbn: String)

    /**
     * Clears the book_top_review table, keyed by feedbackFor, not the review table.
     */
    @Query("DELETE from book_top_review WHERE feedbackFor = :isbn")
    suspend fun deleteBookTopReviews(isbn: String)

    @Query("DELETE from review WHERE userId = :userId")
    suspend fun deleteUserReviews(userId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookTopReview(entity: BookTopReviewEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookTopReviews(entities: List<BookTopReviewEntity>)

}
