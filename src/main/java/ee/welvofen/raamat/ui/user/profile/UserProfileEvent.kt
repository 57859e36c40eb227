/*
 * Inputs the fragment sends to the view model through trySend. They cover clicks on the picture,
 * name, logout and device-remove controls, plus the picked picture and the edited name.
 */
package ee.welvofen.raamat.ui.user.profile

import android.net.Uri

sealed class UserProfileEvent() {
    data object ProfilePictureEditClicked : UserProfileEvent()
    data class ProfilePictureResultReceived(val uri: Uri) : UserProfileEvent()
    data object NameEditClicked : UserProfileEvent()
    data class NameResultReceived(
        val firstName: String,
        val lastName: String,
    ) : UserProfileEvent()
    data object LogoutClicked : UserProfileEvent()
    data class RemoveDeviceClicked(val deviceId: String) : UserProfileEvent()
}
