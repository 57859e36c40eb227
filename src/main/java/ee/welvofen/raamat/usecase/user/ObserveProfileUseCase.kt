/*
 * Emits the current profile by combining the stored profile row with the saved profile picture
 * filename, so a change to either produces a new value. When a file exists on disk for the saved
 * filename, its file URI replaces the user's picture URL. When that file is missing, the saved
 * filename is cleared.
 */
package ee.welvofen.raamat.usecase.user

import android.net.Uri
import dagger.Reusable
import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.service.FileService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Reusable
class ObserveProfileUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val devicePreferences: DevicePreferences,
    private val fileService: FileService,
) {

    operator fun invoke(): Flow<Profile?> {
        return combine(
            profileDao.observeProfile(), devicePreferences.observeProfilePictureFilename()
        ) { profileEntity, filename ->

            val profilePictureUri = getLocalProfilePictureUrl(filename)
            // A null profile row yields null, whatever the picture lookup returned.
            return@combine profileEntity?.let {
                val deviceId = devicePreferences.getDeviceId()
                val profile = it.toModel(deviceId)
                // toModel may return null, hence the safe call, which then makes the result null.
                if (profilePictureUri != null) {
                    profile?.copy(user = profile.user.copy(profilePictureUrl = profilePictureUri))
                } else {
                    profile
                }
            }
        }
    }

    private suspend fun getLocalProfilePictureUrl(filename: String?): Uri? {
        return if(filename != null) {
            val file = fileService.getUserProfilePictureFile(filename)
            if(file.exists()) {
                Uri.fromFile(file)
            } else {
                // Forgets a filename whose file is gone, so later emissions use the profile's own
                // URL.
                devicePreferences.setProfilePictureFilename(null)
                null
            }
        } else {
            null
        }
    }
}
