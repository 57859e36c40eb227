/*
 * Reads the current profile from ProfileDao once and streams that user's favorite books as paged
 * Book data, relaying every emission of ObserveFavoriteBooksUseCase into this flow.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.paging.PagingData
import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Reusable
class ObserveCurrentUserFavoriteBooksUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val observeFavoriteBooksUseCase: ObserveFavoriteBooksUseCase,
) {
    operator fun invoke(): Flow<PagingData<Book>> = flow {
        try {
            // Only the first profile value is taken, so a later profile change does not switch
            // users; if firstOrNull yields null, the flow completes without emitting.
            profileDao.observeProfile().firstOrNull()?.let { profile ->
                observeFavoriteBooksUseCase(userId = profile.user.id).collect(collector = this)
            }
        } catch (ex: Exception) {
            // An exception from reading the profile or from paging is logged, and the flow then
            // completes normally instead of failing the collector.
            Timber.w(ex)
        }
    }
}
