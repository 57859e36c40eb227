/*
 * Builds a paged stream of the books in one classification. Pages are read from the book DAO, and
 * each loaded item is converted to the app's Book model without flattening the paging data.
 */
package ee.welvofen.raamat.usecase.book

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import dagger.Reusable
import ee.welvofen.raamat.BOOK_LIST_PAGE_SIZE
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveClassificationBooksUseCase @Inject constructor(
    private val bookDao: BookDao
) {
    operator fun invoke(classificationId: Long): Flow<PagingData<Book>> {
        return Pager(
            PagingConfig(pageSize = BOOK_LIST_PAGE_SIZE),
            pagingSourceFactory = { bookDao.observeClassificationBooks(classificationId) }
        )
            .flow
            .map { pagingData -> pagingData.map { it.toModel() } }
    }
}
