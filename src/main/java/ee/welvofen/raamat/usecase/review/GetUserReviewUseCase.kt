/*
 * Finds the signed-in user's review of one book. It reads the current book and profile, then
 * queries the review by ISBN and the profile's user id. It returns null when the book, profile or
 * review is absent, or when any step throws, in which case the exception is logged as a warning.
 */
package ee.welvofen.raamat.usecase.review

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Review
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

@Reusable
class GetUserReviewUseCase @Inject constructor(
  private val bookDao: BookDao,
  private val profileDao: ProfileDao,
  private val reviewDao: ReviewDao,
) {
  suspend operator fun invoke(
    isbn: String
  ): Review? {
    return try {
      // firstOrNull takes only the first value each stream emits and stops collecting, so this is
      // a one-shot read, not a subscription.
      val bookEntity = bookDao.observeBook(isbn).firstOrNull()
      val profileEntity = profileDao.observeProfile().firstOrNull()

      if (bookEntity == null || profileEntity == null) return null

      val userId = profileEntity.user.id

      val reviewEntity = reviewDao.getReview(isbn, userId)

      reviewEntity?.toModel(
        bookEntity.toModel(),
        profileEntity.user.toModel(),
        true
      )
    } catch (e: Exception) {
      Timber.w(e)
      null
    }
  }
}
