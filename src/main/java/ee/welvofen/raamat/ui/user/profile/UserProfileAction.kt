/*
 * Commands the view model emits for the fragment to carry out: open the name editor, show an
 * error, or launch the picture picker.
 */
package ee.welvofen.raamat.ui.user.profile

import android.net.Uri

sealed class UserProfileAction() {
    data class NavigateToName(
        val firstName: String,
        val lastName: String,
    ) : UserProfileAction()
    data class ShowError(val error: Exception) : UserProfileAction()
    data class ShowProfilePicturePicker(val imageCaptureUri: Uri) : UserProfileAction()
}
