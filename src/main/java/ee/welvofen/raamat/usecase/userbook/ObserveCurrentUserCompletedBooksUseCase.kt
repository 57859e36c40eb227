/*
 * Looks up the user id from the first profile emission, then relays that user's paged completed
 * books. Everything runs inside a cold flow, so nothing happens until collection starts. Failures
 * other than cancellation are logged and end the flow quietly.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.paging.PagingData
import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Reusable
class ObserveCurrentUserCompletedBooksUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val observeCompletedBooksUseCase: ObserveCompletedBooksUseCase,
) {
    operator fun invoke(): Flow<PagingData<Book>> = flow {
        try {
            // If the profile flow ends empty, or the profile, user or id is null, the flow
            // completes with no PagingData.
            val id = profileDao.observeProfile().firstOrNull()?.user?.id ?: return@flow
            // Each PagingData is forwarded to this flow's collector, so the id stays fixed for the
            // flow's lifetime.
            observeCompletedBooksUseCase(id)
                .collect(this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
