/*
 * Pages through the locally stored books of a set of author ids, turning each stored entity into a
 * Book model as its page loads.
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
class ObserveAuthorsBooksUseCase @Inject constructor(private val bookDao: BookDao) {
	operator fun invoke(ids: Set<Long>): Flow<PagingData<Book>> {
		return Pager(
			config = PagingConfig(
				pageSize = BOOK_LIST_PAGE_SIZE
			),
			pagingSourceFactory = { bookDao.observeAuthorsBooks(ids) }
		).flow.map { pagingData -> pagingData.map { bookEntity -> bookEntity.toModel() } }
	}
}
