/*
 * Wraps the DAO's main-classification query for one ISBN, mapping every list the DAO emits to Book
 * models so callers never handle DAO types.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveMainClassificationBooksUseCase @Inject constructor(private val bookDao: BookDao) {

    operator fun invoke(isbn: String): Flow<List<Book>> =
        bookDao
            .observeMainClassificationBooks(isbn)
            .map { it.toModels() }

}
