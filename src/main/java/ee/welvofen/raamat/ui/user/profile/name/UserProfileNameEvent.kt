/*
 * Inputs the name dialog passes to UserProfileNameViewModel.trySend: edits to either field and the
 * save tap.
 */
package ee.welvofen.raamat.ui.user.profile.name

sealed class UserProfileNameEvent {
    data class FirstNameChanged(val firstName: String) : UserProfileNameEvent()
    data class LastNameChanged(val lastName: String) : UserProfileNameEvent()
    data object SaveButtonClicked : UserProfileNameEvent()
}
