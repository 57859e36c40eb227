package ee.welvofen.raamat.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import ee.welvofen.raamat.utils.contracts.ChooserContract

/**
 * Input: the uri a camera app writes its picture to. Offers a gallery pick and the camera in one
 * chooser titled [titleRes].
 *
 * Result: the picked image's uri; Uri.EMPTY when the camera took the picture (it comes back
 * without data, see [UserProfilePictureDelegate.getUri]); null when cancelled.
 */
class UserProfilePictureContract(@StringRes private val titleRes: Int) : ActivityResultContract<Uri, Uri?>() {

    private val chooserContract = ChooserContract()

    override fun createIntent(context: Context, input: Uri): Intent {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return chooserContract.createIntent(context, ChooserContract.Input(titleRes, listOf(pickIntent, captureIntent)))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val result = chooserContract.parseResult(resultCode, intent)
        if (result.resultCode != Activity.RESULT_OK) return null
        return result.data?.data ?: Uri.EMPTY
    }
}
