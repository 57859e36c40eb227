/*
 * Models the login profile actions: closing, filling in first and last name, or opening a picture
 * picker with a capture Uri.
 */
package ee.welvofen.raamat.ui.user.login.profile

import android.net.Uri

sealed class UserLoginProfileAction {

    data object Dismiss : UserLoginProfileAction()

    data class FillName(val firstName: String, val lastName: String) : UserLoginProfileAction()

    data class ShowProfilePicturePicker(val imageCaptureUri: Uri) : UserLoginProfileAction()

}
