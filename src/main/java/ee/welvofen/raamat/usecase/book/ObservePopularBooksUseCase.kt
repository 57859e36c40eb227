/*
 * Streams books of the "POP" category, excluding the given ISBN, as Book models; if building the
 * flow throws, an empty flow is returned.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Reusable
class ObservePopularBooksUseCase @Inject constructor(
    private val bookDao: BookDao
) {

    operator fun invoke(excludeIsbn: String = ""): Flow<List<Book>> {
        // The try only covers creating the flow, because map is lazy: errors raised later while
        // collecting are not caught here.
        return try {
            bookDao
                .observeTopCategoryBooks("POP", excludeIsbn)
                .map { it.toModels() }
        } catch (e: Exception) {
            Timber.w(e)
            emptyFlow()
        }
    }

}
