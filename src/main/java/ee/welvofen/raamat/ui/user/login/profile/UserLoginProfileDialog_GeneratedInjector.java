/*
 * Declares one method that injects dependencies into a UserLoginProfileDialog.
 */
package ee.welvofen.raamat.ui.user.login.profile;

public interface UserLoginProfileDialog_GeneratedInjector {
  void injectUserLoginProfileDialog(UserLoginProfileDialog userLoginProfileDialog);
}
