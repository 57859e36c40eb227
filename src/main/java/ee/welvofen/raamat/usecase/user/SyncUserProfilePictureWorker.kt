/*
 * Uploads the profile picture whose filename is kept in `DevicePreferences`, then refreshes the
 * profile. `doWork` turns the filename into a file through `FileService` and sends a multipart
 * form with a "file-type" field and the image. It clears the stored filename once the upload
 * returns, then calls `RefreshProfileUseCase`. With no stored filename there is nothing to do. Any
 * exception leads to a retry.
 */
package ee.welvofen.raamat.usecase.user

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.service.FileService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

@HiltWorker
class SyncUserProfilePictureWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val devicePreferences: DevicePreferences,
    private val fileService: FileService,
    private val elisaService: ElisaService,
    private val refreshProfileUseCase: RefreshProfileUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            val profilePictureFilename = devicePreferences.getProfilePictureFilename() ?: return Result.success()
            val file = fileService.getUserProfilePictureFile(profilePictureFilename)
            if (!file.exists()) {
                // Clearing a name whose file is gone stops later runs from looking for it again.
                devicePreferences.setProfilePictureFilename(null)
                return Result.success()
            }
            val profilePicturePart = MultipartBody.Part.createFormData("file-type", "profile")
            val picturePart = MultipartBody.Part.createFormData(
                "picture", profilePictureFilename,
                file.asRequestBody("image/*".toMediaType())
            )

            elisaService.uploadPicture(profilePicturePart, picturePart)
            // Cleared only after the upload call returns, so a failed upload keeps the name and
            // the retry sends the file again.
            devicePreferences.setProfilePictureFilename(null)

            // If this throws, the job is retried, but the filename is already cleared, so the
            // retry ends at once without uploading or refreshing.
            refreshProfileUseCase()
        } catch (e: Exception) {
            Timber.w(e)
            return Result.retry()
        }
        return Result.success()
    }
}
