/*
 * Returns a flow of a book's top reviews as models, built from one snapshot of the book and the
 * stored profile.
 */
package ee.welvofen.raamat.usecase.review

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Review
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Reusable
class ObserveBookTopReviewsUseCase @Inject constructor(
    private val bookDao: BookDao,
    private val profileDao: ProfileDao,
    private val reviewDao: ReviewDao,
) {

    suspend fun invoke(isbn: String): Flow<List<Review>> {
        // Only the first value of each is read, so later edits to the book or profile do not
        // change the mapping.
        val book = bookDao.observeBook(isbn).firstOrNull()
        val user = profileDao.observeProfile().firstOrNull()
        if (user != null && book != null) {
            return reviewDao.observeBookTopReviews(isbn, user.user.id).map { topReviews ->
                topReviews.toModels(book.toModel(), user.user.id)
            }
        }
        // With either one missing, the flow completes without emitting.
        return emptyFlow()
    }
}
