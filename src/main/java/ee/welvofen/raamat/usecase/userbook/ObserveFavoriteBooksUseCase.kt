/*
 * Builds a paged flow of one user's favorite books. Pager loads pages of BOOK_LIST_PAGE_SIZE from
 * the PagingSource that UserBookDao returns, and each CompleteBookEntity in every page is mapped
 * to the Book model.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import dagger.Reusable
import ee.welvofen.raamat.BOOK_LIST_PAGE_SIZE
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The pager's factory lambda calls the DAO again for each new PagingSource, so after invalidation
 * the pages are reloaded for the same userId.
 */
@Reusable
class ObserveFavoriteBooksUseCase @Inject constructor(
    private val userBookDao: UserBookDao,
) {

    /**
     * Get the favorite books of the user.
     */
    operator fun invoke(userId: String): Flow<PagingData<Book>> =
        Pager(
            config = PagingConfig(
                pageSize = BOOK_LIST_PAGE_SIZE,
            )
        ) { userBookDao.observeFavoriteBooks(userId = userId) }
            .flow
            .map { pagingData -> pagingData.map(CompleteBookEntity::toModel) }
}
