/*
 * Emits the DAO's list of books for the authors of the given ISBN as Book models, and emits again
 * each time the DAO flow emits.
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
class ObserveBookAuthorsBooksUseCase @Inject constructor(
	private val bookDao: BookDao
) {
	operator fun invoke(isbn: String): Flow<List<Book>> =
		bookDao.observeBookAuthorsBooks(isbn).map { it.toModels() }
}
