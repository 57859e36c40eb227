/*
 * Declares one method through which a component injects dependencies into a given
 * UserProfileVoucherDialog.
 */
package ee.welvofen.raamat.ui.user.profile.voucher;

public interface UserProfileVoucherDialog_GeneratedInjector {
  void injectUserProfileVoucherDialog(UserProfileVoucherDialog userProfileVoucherDialog);
}
