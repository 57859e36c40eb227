/*
 * Immutable screen state: whether progress shows and which picture to display.
 */
package ee.welvofen.raamat.ui.user.login.profile

import android.net.Uri

data class UserLoginProfileState(
    val isProgressVisible: Boolean = false,
    val profilePictureUrl: Uri? = null
)
