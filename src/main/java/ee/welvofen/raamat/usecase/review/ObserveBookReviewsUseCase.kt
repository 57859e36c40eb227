/*
 * Builds a paged stream of one book's reviews that restarts whenever the signed-in profile or the
 * book changes. combine pairs the latest profile and book, turning the pair into null when there
 * is no profile, so nothing is emitted for that round. Otherwise a new Pager queries reviews by
 * ISBN and user id, and each row becomes a model marked as the current user's when its author id
 * matches the profile's.
 */
package ee.welvofen.raamat.usecase.review

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import dagger.Reusable
import ee.welvofen.raamat.REVIEW_LIST_PAGE_SIZE
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Review
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@Reusable
class ObserveBookReviewsUseCase @Inject constructor(
  private val profileDao: ProfileDao,
  private val bookDao: BookDao,
  private val reviewDao: ReviewDao,
) {
  operator fun invoke(
    isbn: String
  ): Flow<PagingData<Review>> {
    return profileDao.observeProfile().combine(bookDao.observeBook(isbn)) { profileEntity, bookEntity ->
      if(profileEntity != null) {
        profileEntity to bookEntity
      } else {
        null
      }
    }.transformLatest {
      if(it == null) {
        emitAll(emptyFlow())
      } else {
        emitAll(
          Pager(
            PagingConfig(pageSize = REVIEW_LIST_PAGE_SIZE)
          ) {
            reviewDao.observeBookReviews(isbn, it.first.user.id)
          }.flow.map { data ->
            data.map { review ->
              // Only the signed-in user's own review is editable
              review.toModel(
                book = it.second.toModel(),
                isCurrentUser = it.first.user.id == review.user.id
              )
            }
          }
        )
      }
    }
  }
}
