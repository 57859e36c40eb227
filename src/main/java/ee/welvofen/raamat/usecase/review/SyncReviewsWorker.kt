/*
 * Pushes locally changed reviews to the server in the background. doWork takes the list from
 * getOutOfSyncReviews and hands each review to syncReview, which uploads it, saves it again with
 * needForSync cleared and then refreshes its book. A failed review, or any thrown error, ends the
 * run with a retry result.
 */
package ee.welvofen.raamat.usecase.review

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ee.welvofen.raamat.data.local.ReviewDao
import ee.welvofen.raamat.data.local.entity.review.ReviewEntity
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.book.ReviewRequestDto
import ee.welvofen.raamat.usecase.book.RefreshBookUseCase

import timber.log.Timber

@HiltWorker
class SyncReviewsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val reviewDao: ReviewDao,
    private val elisaService: ElisaService,
    private val refreshBookUseCase: RefreshBookUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            // Reviews are handled one at a time in list order. A false from syncReview returns
            // retry at once, leaving the rest for a later run, while the earlier ones keep their
            // cleared flag.
            reviewDao.getOutOfSyncReviews().forEach { review ->
                if (!syncReview(review)) return ListenableWorker.Result.retry()
            }

            ListenableWorker.Result.success()
        } catch (e: Exception) {
            Timber.w(e)

            ListenableWorker.Result.retry()
        }
    }

    private suspend fun syncReview(review: ReviewEntity): Boolean {
        return try {
            elisaService.putReview(
                isbn = review.isbn,
                body = ReviewRequestDto(
                    rating = review.rating,
                    comment = review.comment,
                    created_at = review.createdAt
                )
            )

            // This runs only after putReview returns without throwing, so a failed upload leaves
            // the stored row unchanged.
            reviewDao.insertReview(entity = review.copy(needForSync = false))

            // A failed book refresh is only logged, and the review still counts as synced.
            when (val result = refreshBookUseCase(isbn = review.isbn)) {
                RefreshBookUseCase.Result.Success -> Unit
                is RefreshBookUseCase.Result.Failure -> Timber.w(result.error, "Refresh book")
            }

            true
        } catch (e: Exception) {
            Timber.w(e, "Sync review: $review")
            false
        }
    }
}
