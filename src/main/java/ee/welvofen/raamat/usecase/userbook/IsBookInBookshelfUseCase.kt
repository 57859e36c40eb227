/*
 * Reports, as a stream of true or false, whether the stored profile's user has an open book entry
 * with the given ISBN.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class IsBookInBookshelfUseCase @Inject constructor(
    private val userBookDao: UserBookDao,
    private val profileDao: ProfileDao,
) {
    /**
     * The user id is read once per call, so a later profile change does not retarget the returned
     * flow.
     */
    suspend operator fun invoke(isbn: String): Flow<Boolean> {
        val userId = profileDao.getUserId()
        // A missing user id is passed on as an empty string rather than ending the flow early.
        return userBookDao
            .observeOpenBook(userId.orEmpty(), isbn)
            .map { it != null }
    }
}
