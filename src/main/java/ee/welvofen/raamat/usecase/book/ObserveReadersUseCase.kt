/*
 * Streams the readers of one ISBN as paged User models, loading USER_LIST_PAGE_SIZE rows at a time
 * from the DAO and converting each row as its page arrives.
 */
package ee.welvofen.raamat.usecase.book

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import dagger.Reusable
import ee.welvofen.raamat.USER_LIST_PAGE_SIZE
import ee.welvofen.raamat.data.local.BookReaderDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveReadersUseCase @Inject constructor(private val bookReaderDao: BookReaderDao) {

    operator fun invoke(isbn: String): Flow<PagingData<User>> = Pager(
        config = PagingConfig(pageSize = USER_LIST_PAGE_SIZE),
        pagingSourceFactory = { bookReaderDao.observe(isbn) }
    ).flow.map {
        it.map {
            it.toModel()
        }
    }
}
