/*
 * Builds a live stream of one user's top reviews, each mapped to a model that carries that user.
 * The user is looked up once before the stream starts; a missing user or any exception during
 * setup yields an empty flow.
 */
package ee.welvofen.raamat.usecase.review

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Review
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Reusable
class ObserveUserTopReviewsUseCase @Inject constructor(
    private val userDao: UserDao,
    private val reviewDao: ReviewDao,
) {
    suspend operator fun invoke(userId: String): Flow<List<Review>> {
        return try {
            // firstOrNull takes only the user row as it is now, so later changes to the user never
            // reach emitted reviews.
            val userEntity = userDao.observeUser(userId).firstOrNull() ?: return emptyFlow()
            reviewDao.observeUserTopReviews(userId).map { reviewEntities ->
                val user = userEntity.toModel()
                reviewEntities.toModels(user)
            }
        } catch (e: Exception) {
            Timber.w(e)
            emptyFlow()
        }
    }
}
