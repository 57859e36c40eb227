package ee.welvofen.raamat.ui.user.profile.preferences

/**
 * One-shot effects from the view model, handled by the fragment's exhaustive when.
 */
sealed class UserProfilePreferencesAction {
    data class ShowError(val error: Exception) : UserProfilePreferencesAction()
}
