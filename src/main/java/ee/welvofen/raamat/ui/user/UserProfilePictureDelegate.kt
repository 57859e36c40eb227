package ee.welvofen.raamat.ui.user

import android.net.Uri
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ee.welvofen.raamat.usecase.user.GenerateImageCaptureUriUseCase
import ee.welvofen.raamat.usecase.user.UpdateUserProfilePictureUseCase

/**
 * Profile picture flow shared by the profile screen and the login profile dialog: [onEditClicked]
 * makes a fresh capture uri and hands it to [onShowPicker] (which launches
 * [UserProfilePictureContract]); the picker's result goes through [getUri] / [onResultReceived].
 */
class UserProfilePictureDelegate @AssistedInject constructor(
    private val generateImageCaptureUriUseCase: GenerateImageCaptureUriUseCase,
    private val updateUserProfilePictureUseCase: UpdateUserProfilePictureUseCase,
    @Assisted private val onShowPicker: (Uri) -> Unit,
) {

    /**
     * Kept here (in the view model) rather than in the contract, so it survives the screen being
     * recreated while the camera app is open.
     */
    private var imageCaptureUri: Uri? = null

    fun onEditClicked() {
        val uri = generateImageCaptureUriUseCase()
        imageCaptureUri = uri
        onShowPicker(uri)
    }

    /**
     * The picture the picker's result stands for: Uri.EMPTY (camera) means the capture uri.
     */
    fun getUri(uri: Uri): Uri? = if (uri == Uri.EMPTY) imageCaptureUri else uri

    suspend fun onResultReceived(uri: Uri) {
        getUri(uri)?.let { updateUserProfilePictureUseCase(it) }
    }

    @AssistedFactory
    interface Factory {
        fun create(onShowPicker: (Uri) -> Unit): UserProfilePictureDelegate
    }
}
