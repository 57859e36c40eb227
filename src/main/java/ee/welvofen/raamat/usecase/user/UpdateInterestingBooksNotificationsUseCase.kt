/*
 * Sets the interesting-books flag inside the stored profile's notifications, marks the profile
 * unsynced, then calls the profile sync use case; any failure is logged rather than thrown.
 */
package ee.welvofen.raamat.usecase.user

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.ProfileDao
import javax.inject.Inject
import timber.log.Timber

@Reusable
class UpdateInterestingBooksNotificationsUseCase @Inject constructor(
    private val syncProfileUseCase: SyncProfileUseCase,
    private val profileDao: ProfileDao,
    private val applicationDb: ApplicationDb
) {

    suspend operator fun invoke(value: Boolean) {
        try {
            applicationDb.withTransaction {
                // With no stored profile the block ends without writing, yet the sync call below
                // still runs.
                val profile = profileDao.getProfile()?.profile ?: return@withTransaction
                profileDao.insertProfile(
                    profile.copy(notifications = profile.notifications.copy(interestingBooks = value), isSynced = false)
                )
            }
            syncProfileUseCase()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
