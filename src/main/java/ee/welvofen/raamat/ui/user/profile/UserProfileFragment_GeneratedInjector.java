/*
 * Declares one method that injects dependencies into a UserProfileFragment.
 */
package ee.welvofen.raamat.ui.user.profile;

public interface UserProfileFragment_GeneratedInjector {
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
