/*
 * Streams a book's chapters from the local content table, mapping each emitted entity's content
 * list to BookContent models; mapNotNull skips any emission whose mapping yields null.
 */
package ee.welvofen.raamat.usecase.audioplayer

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookContentDao
import ee.welvofen.raamat.mapping.toModelsBookContentEntity
import ee.welvofen.raamat.model.BookContent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

@Reusable
class ObserveChaptersUseCase @Inject constructor(
    private val bookContentDao: BookContentDao
) {
    operator fun invoke(isbn: String): Flow<List<BookContent>> =
        bookContentDao.observeBookContent(isbn).mapNotNull { entity ->
            entity.content.toModelsBookContentEntity()
        }
}
