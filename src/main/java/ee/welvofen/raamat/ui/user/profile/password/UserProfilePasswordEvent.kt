/*
 * Input the fragment passes to the view model; only the send-button tap exists.
 */
package ee.welvofen.raamat.ui.user.profile.password

sealed class UserProfilePasswordEvent {
    data object SendButtonClicked : UserProfilePasswordEvent()
}
