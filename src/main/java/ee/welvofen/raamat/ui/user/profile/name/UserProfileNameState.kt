/*
 * UI state: save starts disabled until an edit passes validation.
 */
package ee.welvofen.raamat.ui.user.profile.name

data class UserProfileNameState(
    val isSaveButtonEnabled: Boolean = false
)
