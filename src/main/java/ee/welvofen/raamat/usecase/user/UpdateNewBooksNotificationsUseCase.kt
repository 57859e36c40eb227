package ee.welvofen.raamat.usecase.user

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.ProfileDao
import timber.log.Timber
import javax.inject.Inject

/**
 * Update new books notifications usecase.
 *
 * Provides functionality to update notifications preference in local database and server.
 */
@Reusable
class UpdateNewBooksNotificationsUseCase @Inject constructor(
    private val syncProfileUseCase: SyncProfileUseCase,
    private val profileDao: ProfileDao,
    private val applicationDb: ApplicationDb
) {

    /**
     * Update new books notifications.
     *
     * @param value the value to set to notifications
     */
    suspend operator fun invoke(value: Boolean) = try {
        // The read and the write share one transaction, so no other write can land between reading
        // the profile and storing the copy.
        applicationDb.withTransaction {
            // With no stored profile nothing is written, but this only leaves the transaction
            // block, so the sync below still runs.
            val userProfile = profileDao.getProfile() ?: return@withTransaction

            // mark the profile as not yet synced
            val profile = userProfile.profile.copy(
                notifications = userProfile.profile.notifications.copy(value),
                isSynced = false
            )
            profileDao.insertProfile(profile)
        }
        // Runs after the transaction commits, so it sees isSynced = false.
        syncProfileUseCase()
    } catch (e: Exception) {
        Timber.w(e)
        // do nothing on local db error
    }
}
