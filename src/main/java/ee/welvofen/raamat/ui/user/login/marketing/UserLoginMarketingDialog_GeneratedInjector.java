/*
 * Declares one method that injects dependencies into a UserLoginMarketingDialog.
 */
package ee.welvofen.raamat.ui.user.login.marketing;

public interface UserLoginMarketingDialog_GeneratedInjector {
  void injectUserLoginMarketingDialog(UserLoginMarketingDialog userLoginMarketingDialog);
}
