/*
 * Fetches one book by ISBN from the remote service and rewrites its local records in a single Room
 * transaction, reporting the outcome as a Result instead of throwing. The book and its related
 * rows are written, while each per-book link set (authors, classifications, categories, top
 * reviews, readers) is deleted for that ISBN and then refilled from the response. Locally changed
 * reviews that are not yet synced are read before the remote reviews are written, so they can be
 * filtered out.
 */
package ee.welvofen.raamat.usecase.book

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.AuthorDao
import ee.welvofen.raamat.data.local.BookContentDao
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.BookReaderDao
import ee.welvofen.raamat.data.local.CategoryDao
import ee.welvofen.raamat.data.local.ClassificationDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.data.local.updateListOfBooks
import ee.welvofen.raamat.data.local.filterOutOfSyncReviews
import ee.welvofen.raamat.data.local.entity.book.BookAuthorEntity
import ee.welvofen.raamat.data.local.entity.book.BookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.BookClassificationEntity
import ee.welvofen.raamat.data.local.entity.book.BookReaderEntity
import ee.welvofen.raamat.data.local.entity.review.BookTopReviewEntity
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities
import ee.welvofen.raamat.mapping.toEntity
import javax.inject.Inject

@Reusable
class RefreshBookUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val bookDao: BookDao,
    private val authorDao: AuthorDao,
    private val classificationDao: ClassificationDao,
    private val categoryDao: CategoryDao,
    private val userDao: UserDao,
    private val reviewDao: ReviewDao,
    private val bookReaderDao: BookReaderDao,
    private val bookContentDao: BookContentDao,
    private val applicationDb: ApplicationDb
) {
    /**
     * The network call finishes before the transaction opens, so a failed fetch writes nothing,
     * and an exception inside withTransaction rolls back every write made in it.
     */
    suspend operator fun invoke(isbn: String): Result = try {
        val response = elisaService.getBook(isbn)
        applicationDb.withTransaction {
            bookDao.insertBook(response.toEntity())
            authorDao.insertAuthors(response.authors.toEntities())
            // Deleting and then reinserting the links leaves exactly the response's authors
            // linked, so an author dropped remotely loses its link to this book.
            authorDao.deleteBookAuthors(isbn = isbn)
            authorDao.insertBookAuthors(response.authors.map { BookAuthorEntity(isbn = isbn, authorId = it.id) })

            // Content rows are inserted without first deleting older rows for this ISBN, unlike
            // the link tables around it.
            bookContentDao.insertContentBook(response.content.toEntities(isbn = isbn))

            classificationDao.deleteBookClassifications(isbn = isbn)
            classificationDao.insertBookClassifications(response.classifications.map {
                BookClassificationEntity(isbn = isbn, classificationId = it.id)
            })

            categoryDao.deleteBookCategories(isbn = isbn)
            categoryDao.insertBookCategories(response.categories.map {
                BookCategoryEntity(isbn = isbn, categoryId = it.id)
            })

            // Books by the same author are handed to the shared updateListOfBooks helper, which is
            // given the book and author DAOs.
            updateListOfBooks(
                bookDao = bookDao,
                authorDao = authorDao,
                entities = response.books_from_same_author.toEntities(),
            )

            // Reviews not yet synced to the server must not be overwritten by remote data
            val outOfSyncReviews = reviewDao.getOutOfSyncReviews()

            // Reviewers are stored as users before their reviews and top-review links, which refer
            // to them by user id.
            userDao.insertUsers(response.top_reviews.map { it.user.toEntity() })
            reviewDao.insertReviews(
                response.top_reviews.toEntities().filterOutOfSyncReviews(
                    outOfSyncReviews = outOfSyncReviews,
                ),
            )
            reviewDao.deleteBookTopReviews(isbn = isbn)
            // Each top review becomes one link keyed by ISBN and reviewer id.
            reviewDao.insertBookTopReviews(response.top_reviews.map {
                BookTopReviewEntity(isbn = isbn, userId = it.user.id)
            })

            userDao.insertUsers(response.readers.toEntities())
            bookReaderDao.delete(isbn = isbn)
            // The index keeps the server's reader order: the first reader gets order 0, the second
            // gets 1, and so on.
            bookReaderDao.insert(response.readers.mapIndexed { index, readerDto ->
                BookReaderEntity(
                    isbn = isbn,
                    userId = readerDto.id,
                    order = index
                )
            })
        }
        Result.Success
    } catch (e: Exception) {
        // Any exception from the fetch or the transaction is returned to the caller inside
        // Failure.
        Result.Failure(e)
    }

    /**
     * Because the class is sealed, callers can handle the Success and Failure cases exhaustively.
     */
    sealed class Result {
        data class Failure(val error: Exception) : Result()
        data object Success : Result()
    }
}
