/*
 * Supplies recent user books for the stored profile's user by delegating to
 * ObserveRecentUserBooksUseCase with DASHBOARD_USER_BOOKS_SIZE as its size argument.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.DASHBOARD_USER_BOOKS_SIZE
import ee.welvofen.raamat.data.local.ProfileDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

@Reusable
class ObserveCurrentUserBooksUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val observeRecentUserBooksUseCase: ObserveRecentUserBooksUseCase,
) {
    suspend operator fun invoke(): Flow<ObserveRecentUserBooksUseCase.Result> {
        // With no stored user id, the result is an empty flow that completes without emitting.
        val userId = profileDao.getUserId() ?: return emptyFlow()
        return observeRecentUserBooksUseCase(
            userId, DASHBOARD_USER_BOOKS_SIZE
        )
    }
}
