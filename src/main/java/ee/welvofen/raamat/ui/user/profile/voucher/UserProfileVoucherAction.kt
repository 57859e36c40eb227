/*
 * Lists the one-off actions the voucher view model can emit to its dialog.
 */
package ee.welvofen.raamat.ui.user.profile.voucher

sealed class UserProfileVoucherAction {
    data object NavigateToSuccess : UserProfileVoucherAction()
}
