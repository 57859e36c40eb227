/*
 * Closed set of inputs the profile screen can report; being sealed lets a when over it cover every
 * case without an else branch.
 */
package ee.welvofen.raamat.ui.user.login.profile

import android.net.Uri

sealed class UserLoginProfileEvent {

    data object ProfilePictureClicked : UserLoginProfileEvent()

    data class FirstNameChanged(
        val firstName: String
    ) : UserLoginProfileEvent()

    data class LastNameChanged(
        val lastName: String
    ) : UserLoginProfileEvent()

    data class ProfilePictureResultReceived(
        val uri: Uri
    ) : UserLoginProfileEvent()

    data object SaveClicked : UserLoginProfileEvent()
}
