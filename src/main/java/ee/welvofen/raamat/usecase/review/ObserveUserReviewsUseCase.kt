/*
 * Builds a paged flow of one user's reviews as models. It reads the user once, then pages the
 * DAO's reviews at REVIEW_LIST_PAGE_SIZE and maps each page with that user's model.
 */
package ee.welvofen.raamat.usecase.review

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import dagger.Reusable
import ee.welvofen.raamat.REVIEW_LIST_PAGE_SIZE
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Review
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Reusable
class ObserveUserReviewsUseCase @Inject constructor(
    private val userDao: UserDao,
    val reviewDao: ReviewDao,
) {

    operator fun invoke(userId: String): Flow<PagingData<Review>> = flow {
        // An exception from the lookup or paging is logged below and ends the flow quietly instead
        // of reaching the collector; a cancellation goes on to the collector.
        try {
            val user = userDao.observeUser(userId).firstOrNull()
            // An unknown user gives a flow that completes with no emission.
            if (user != null) {
                // Paging calls this lambda again for a new paging source on each invalidation, so
                // it must ask the DAO afresh each time rather than reuse one source.
                return@flow Pager(PagingConfig(pageSize = REVIEW_LIST_PAGE_SIZE)) {
                    reviewDao.observeUserReviews(userId)
                }.flow.collect { reviews ->
                    emit(reviews.map { it.toModel(user.toModel()) })
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
