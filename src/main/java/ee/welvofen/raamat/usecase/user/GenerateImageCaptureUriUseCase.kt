/*
 * Generates a new image-capture file through FileService and returns a content Uri for it from
 * FileProvider under the app's configured authority.
 */
package ee.welvofen.raamat.usecase.user

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.R
import ee.welvofen.raamat.service.FileService
import javax.inject.Inject

@Reusable
class GenerateImageCaptureUriUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileService: FileService
) {

    operator fun invoke(): Uri {
        // FileProvider throws IllegalArgumentException for files outside its configured paths, and
        // nothing here catches it.
        return FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority), fileService.generateImageCaptureFile()
        )
    }
}
