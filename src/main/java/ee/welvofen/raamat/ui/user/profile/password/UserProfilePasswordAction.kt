/*
 * Commands the fragment runs: go back with a message, open onboarding, or show an error.
 */
package ee.welvofen.raamat.ui.user.profile.password

sealed class UserProfilePasswordAction {
    data class NavigateBack(val message: String) : UserProfilePasswordAction()
    data object NavigateToOnboarding : UserProfilePasswordAction()
    data class ShowError(val error: Exception) : UserProfilePasswordAction()
}
