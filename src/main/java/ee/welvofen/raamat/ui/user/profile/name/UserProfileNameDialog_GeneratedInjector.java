/*
 * Declares the single hook that injects a UserProfileNameDialog's dependencies.
 */
package ee.welvofen.raamat.ui.user.profile.name;

public interface UserProfileNameDialog_GeneratedInjector {
  void injectUserProfileNameDialog(UserProfileNameDialog userProfileNameDialog);
}
