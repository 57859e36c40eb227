/*
 * Forwards the BookDao stream of book ID strings that belong to one category, unchanged.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@Reusable
class ObserveCategoryBookIdsUseCase @Inject constructor(
    private val bookDao: BookDao,
) {
    /**
     * The list is passed on as emitted, so its order comes from the DAO.
     */
    operator fun invoke(categoryId: String): Flow<List<String>> = bookDao.observeCategoryBookIds(categoryId)
}
