/*
 * Pushes the locally stored profile to the remote service and saves the profile it returns.
 * `doWork` reads the profile from `profileDao`, sends it with `putProfile` and, when the response
 * carries an id, hands it to `insertProfile` with the three DAOs inside one database transaction.
 * Having no local profile counts as success, while a missing id or any exception asks WorkManager
 * to retry.
 */
package ee.welvofen.raamat.usecase.user

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.DeviceDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.data.local.insertProfile
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toRequestDto
import timber.log.Timber

@HiltWorker
class SyncProfileWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val elisaService: ElisaService,
    private val deviceDao: DeviceDao,
    private val profileDao: ProfileDao,
    private val userDao: UserDao,
    private val applicationDb: ApplicationDb
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            val profile = profileDao.getProfile() ?: return Result.success()

            val newProfileDto = elisaService.putProfile(profile.toRequestDto())
            // Only a response with an id is stored; the id is passed separately from the whole
            // response.
            return newProfileDto.id?.let {
                // Writes made through the DAOs in `insertProfile` commit or roll back together.
                applicationDb.withTransaction {
                    insertProfile(deviceDao, profileDao, userDao, it, newProfileDto)
                }
                // Because `let` is inline, this returns from `doWork` itself, so the elvis branch
                // runs only when the id is null.
                return Result.success()
            } ?: Result.retry()
        } catch (e: Exception) {
            Timber.w(e)
            // Every failure, network or database, is retried rather than reported as a failure.
            return Result.retry()
        }
    }
}
