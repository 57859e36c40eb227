/*
 * Exposes one book's details from the local BookDao as a flow of BookDetails models, emitting
 * again each time the DAO flow emits.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.BookDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveBookDetailsUseCase @Inject constructor(
    private val bookDao: BookDao,
) {
    /**
     * A missing row stays null through the map, so callers must handle an absent book.
     */
    operator fun invoke(isbn: String): Flow<BookDetails?> = bookDao.observeBookDetails(isbn)
        .map { it?.toModel() }
}
