/*
 * Creates a new paging source for book search on each call, bound to the given query and the
 * service.
 */
package ee.welvofen.raamat.usecase.book

import androidx.paging.PagingSource
import dagger.Reusable
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.model.Book
import javax.inject.Inject

@Reusable
class CreateSearchPagingSourceUseCase @Inject constructor(
    private val elisaService: ElisaService,
) {

    /**
     * A PagingSource cannot be reused once invalidated, so each call returns a new instance.
     */
    operator fun invoke(query: String): PagingSource<Int, Book> {
        return SearchPagingSource(elisaService, query = query)
    }
}
