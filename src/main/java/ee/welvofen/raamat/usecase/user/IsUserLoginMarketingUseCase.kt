/*
 * Returns true when the local profile flow's first value is null, or when the flow ends without
 * emitting.
 */
package ee.welvofen.raamat.usecase.user

import dagger.Reusable
import ee.welvofen.raamat.data.local.ProfileDao
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@Reusable
class IsUserLoginMarketingUseCase @Inject constructor(private val profileDao: ProfileDao) {

    suspend operator fun invoke(): Boolean {
        return profileDao.observeProfile().firstOrNull() == null
    }
}
