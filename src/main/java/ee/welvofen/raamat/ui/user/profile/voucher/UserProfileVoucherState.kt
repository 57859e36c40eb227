/*
 * Immutable snapshot of the voucher screen's button, loading and code error flags.
 */
package ee.welvofen.raamat.ui.user.profile.voucher

data class UserProfileVoucherState(
    val isActivateButtonEnabled: Boolean = false,
    val isLoadingVisible: Boolean = false,
    val isCodeErrorVisible: Boolean = false
)
