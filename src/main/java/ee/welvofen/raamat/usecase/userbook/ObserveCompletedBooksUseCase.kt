/*
 * Turns the completed-books query for one user into a paged stream of Book models, converting each
 * database row through toModel before it reaches the caller.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import dagger.Reusable
import ee.welvofen.raamat.BOOK_LIST_PAGE_SIZE
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveCompletedBooksUseCase @Inject constructor(private val userBookDao: UserBookDao) {

    operator fun invoke(userId: String): Flow<PagingData<Book>> {
        // Pager calls this factory again for every new paging source it needs, so the DAO query is
        // rebuilt each time instead of shared.
        return Pager(PagingConfig(pageSize = BOOK_LIST_PAGE_SIZE)) { userBookDao.observeCompletedBooks(userId) }
            .flow
            .map { pagingData -> pagingData.map { it.toModel() } }
    }
}
