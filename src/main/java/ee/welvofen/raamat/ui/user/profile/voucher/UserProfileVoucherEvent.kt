/*
 * Lists the user inputs the voucher dialog forwards to its view model.
 */
package ee.welvofen.raamat.ui.user.profile.voucher

sealed class UserProfileVoucherEvent {
    data class CodeChanged(val code: String) : UserProfileVoucherEvent()
    data object ActivateClicked : UserProfileVoucherEvent()
}
