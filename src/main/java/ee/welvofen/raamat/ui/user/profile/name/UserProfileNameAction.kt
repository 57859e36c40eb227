/*
 * Effects the name screen's view model sends out, each carrying both a first and a last name.
 */
package ee.welvofen.raamat.ui.user.profile.name

sealed class UserProfileNameAction {
    data class FillFields(val firstName: String, val lastName: String) : UserProfileNameAction()
    data class SetResult(val firstName: String, val lastName: String) : UserProfileNameAction()
}
