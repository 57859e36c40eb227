/*
 * Declares one method that injects dependencies into a UserLoginDevicesDialog.
 */
package ee.welvofen.raamat.ui.user.login.devices;

public interface UserLoginDevicesDialog_GeneratedInjector {
  void injectUserLoginDevicesDialog(UserLoginDevicesDialog userLoginDevicesDialog);
}
