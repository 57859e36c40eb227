/*
 * Writes the marketing-allowed choice into the locally stored profile, flags it as not synced, and
 * then hands off to the profile sync use case.
 */
package ee.welvofen.raamat.usecase.user

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.ProfileDao
import javax.inject.Inject
import timber.log.Timber

@Reusable
class UpdateIsMarketingAllowedUseCase @Inject constructor(
    private val syncProfileUseCase: SyncProfileUseCase,
    private val profileDao: ProfileDao,
    private val applicationDb: ApplicationDb
) {

    suspend operator fun invoke(value: Boolean) {
        try {
            applicationDb.withTransaction {
                val profile = profileDao.getProfile()?.profile ?: return@withTransaction
                profileDao.insertProfile(
                    profile.copy(isMarketingAllowed = value, isSynced = false)
                )
            }
            // Runs after the transaction commits; an exception from either step ends in a logged
            // warning, so the caller never learns of a failure.
            syncProfileUseCase()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
