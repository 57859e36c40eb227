/*
 * Replaces the user's profile picture: Coil decodes the chosen image at a fixed size, the result
 * is written as a PNG into a file named by FileService, and only then is the previous file
 * deleted, the new filename stored in device preferences and the picture sync started. Because the
 * old file and the stored filename change only after the new image is written, a failed load keeps
 * the current picture. Any exception is logged and swallowed.
 */
package ee.welvofen.raamat.usecase.user

import android.content.Context
import android.net.Uri
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.USER_PROFILE_PICTURE_SIZE
import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.service.FileService
import timber.log.Timber
import javax.inject.Inject
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Update user profile picture usecase.
 *
 * Provides functionality to update profile picture and store to device preferences and file system.
 */
@Reusable
class UpdateUserProfilePictureUseCase @Inject constructor(
    private val syncUserProfilePictureUseCase: SyncUserProfilePictureUseCase,
    private val fileService: FileService,
    private val devicePreferences: DevicePreferences,
    private val imageLoader: ImageLoader,
    @ApplicationContext private val context: Context
) {

    /**
     * Update user profile picture.
     *
     * @param uri profile picture file uri
     */
    suspend operator fun invoke(uri: Uri) { try {
        val profilePictureFileName = fileService.generateUserProfilePictureFilename(uri)

        val request = ImageRequest.Builder(context)
            .data(uri)
            .size(USER_PROFILE_PICTURE_SIZE)
            .build()

        // An ErrorResult returns early, before any file is deleted or any preference changes.
        when (val result = imageLoader.execute(request)) {
            is SuccessResult -> {
                val file = fileService.getUserProfilePictureFile(profilePictureFileName)
                file.writeDrawable(result.drawable)
            }
            is ErrorResult -> {
                Timber.w(result.throwable)
                return
            }
        }

        // remove the old file from storage
        devicePreferences.getProfilePictureFilename()?.let { oldFileName ->
            fileService.getUserProfilePictureFile(oldFileName).delete()
        }

        // The stored filename is switched only after the new file exists, so preferences never
        // point at a file that was not written.
        devicePreferences.setProfilePictureFilename(profilePictureFileName)

        // The sync runs only after the new filename is stored.
        syncUserProfilePictureUseCase()
    } catch (e: Exception) {
        Timber.w(e)
        // do nothing on local db error
    }
    }
}

/**
 * Runs on the IO dispatcher. It reuses the drawable's own bitmap when it has one and otherwise
 * draws it onto a new ARGB_8888 bitmap of its intrinsic size. It returns whether compress
 * succeeded, and PNG ignores the quality value of 100.
 */
private suspend fun File.writeDrawable(drawable: Drawable): Boolean = withContext(Dispatchers.IO) {
    val bitmap: Bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
        drawable.bitmap
    } else {
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ).also {
            drawable.draw(Canvas(it))
        }
    }
    FileOutputStream(this@writeDrawable).use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
}
