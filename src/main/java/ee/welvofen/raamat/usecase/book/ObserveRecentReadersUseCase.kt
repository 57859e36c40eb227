/*
 * Emits the recent readers of one ISBN as User models, re-mapping the whole list on each emission
 * of the DAO's flow, with no paging, unlike the full readers list.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookReaderDao
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveRecentReadersUseCase @Inject constructor(private val bookReaderDao: BookReaderDao) {

    operator fun invoke(isbn: String): Flow<List<User>> = bookReaderDao.observeRecent(isbn)
        .map { users ->
            users.toModels()
        }
}
