/*
 * Builds a paged stream of a category's books: a Pager pulls pages from a BookDao paging source,
 * and each item of every page is mapped to the Book model.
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
class ObserveCategoryBooksUseCase @Inject constructor(
    private val bookDao: BookDao,
) {
    /**
     * The factory lambda creates a fresh paging source each time Pager asks, as Paging needs after
     * a source is invalidated; each invoke call builds a separate Pager.
     */
    operator fun invoke(id: String): Flow<PagingData<Book>> = Pager(
        PagingConfig(pageSize = BOOK_LIST_PAGE_SIZE),
        pagingSourceFactory = { bookDao.observeCategoryBooks(id) }
    ).flow.map { pagingData ->
        pagingData.map { it.toModel() }
    }
}
