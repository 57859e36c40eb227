/*
 * Exposes a user's open books as paged Book data. Pager loads pages of BOOK_LIST_PAGE_SIZE from
 * UserBookDao.observeOpenBooks, and each CompleteBookEntity is converted with toModel.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import ee.welvofen.raamat.BOOK_LIST_PAGE_SIZE
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveOpenBooksUseCase @Inject constructor(
    private val userBookDao: UserBookDao,
) {

    /**
     * Each call builds a new Pager, so collectors of separate calls page independently.
     */
    operator fun invoke(userId: String): Flow<PagingData<Book>> = Pager(
        config = PagingConfig(
            pageSize = BOOK_LIST_PAGE_SIZE,
        )
    ) {
        // Runs whenever the pager needs a fresh PagingSource, such as after invalidation, so each
        // run returns a new source.
        userBookDao.observeOpenBooks(userId = userId)
    }
        .flow
        .map { pagingData ->
            pagingData.map(CompleteBookEntity::toModel)
        }
}
