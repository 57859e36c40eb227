package ee.welvofen.raamat.usecase.user

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserDao
import timber.log.Timber
import javax.inject.Inject

/**
 * Update user first and last name usecase.
 *
 * Provides functionality to update first and last names in local database and server.
 */
@Reusable
class UpdateUserNameUseCase @Inject constructor(
    private val syncProfileUseCase: SyncProfileUseCase,
    private val profileDao: ProfileDao,
    private val userDao: UserDao,
    private val applicationDb: ApplicationDb
) {

    /**
     * Update user first and last name.
     *
     * @param firstName the first name to update
     * @param lastName the last name to update
     */
    suspend operator fun invoke(firstName: String, lastName: String) = try {
        // The user row and the profile flag are written in one transaction: if either insert
        // fails, both roll back.
        applicationDb.withTransaction {
            // With no stored profile both writes are skipped, but the sync below still runs.
            val userProfile = profileDao.getProfile() ?: return@withTransaction

            val user = userProfile.user.copy(firstName = firstName, lastName = lastName)
            userDao.insertUser(user)
            // mark the profile as not yet synced
            profileDao.insertProfile(userProfile.profile.copy(isSynced = false))
        }
        // Called only after commit. Any exception here is also caught and logged below, so the
        // caller gets no error.
        syncProfileUseCase()
    } catch (e: Exception) {
        Timber.w(e)
        // do nothing on local db error
    }
}
