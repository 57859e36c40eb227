/*
 * Stores the public-visibility choice on the local profile row with isSynced cleared, then calls
 * the profile sync use case, logging any failure instead of throwing.
 */
package ee.welvofen.raamat.usecase.user

import androidx.room.withTransaction
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.ProfileDao
import javax.inject.Inject
import timber.log.Timber

@Reusable
class UpdateIsPublicUseCase @Inject constructor(
    private val syncProfileUseCase: SyncProfileUseCase,
    private val profileDao: ProfileDao,
    private val applicationDb: ApplicationDb
) {

    suspend operator fun invoke(value: Boolean) {
        try {
            // Reading and rewriting in one transaction keeps another write from landing between
            // the read and the insert.
            applicationDb.withTransaction {
                val profile = profileDao.getProfile()?.profile ?: return@withTransaction
                profileDao.insertProfile(
                    profile.copy(isPublic = value, isSynced = false)
                )
            }
            syncProfileUseCase()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
