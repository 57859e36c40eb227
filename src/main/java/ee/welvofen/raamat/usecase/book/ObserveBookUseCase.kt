/*
 * Streams a single book, looked up by ISBN, from the local BookDao and maps each emitted row to
 * the Book model.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveBookUseCase @Inject constructor(
    private val bookDao: BookDao,
) {
    /**
     * Unlike the details use case, the result type is non-null, so toModel is called on every
     * emission directly.
     */
    operator fun invoke(isbn: String): Flow<Book> = bookDao.observeBook(isbn)
        .map { it.toModel() }
}
