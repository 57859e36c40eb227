/*
 * Holds the password screen's UI state: only whether progress shows.
 */
package ee.welvofen.raamat.ui.user.profile.password

data class UserProfilePasswordState(
    val isProgressVisible: Boolean = false
)
