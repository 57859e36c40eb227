/*
 * Declares the single hook that injects a UserProfilePasswordFragment's dependencies.
 */
package ee.welvofen.raamat.ui.user.profile.password;

public interface UserProfilePasswordFragment_GeneratedInjector {
  void injectUserProfilePasswordFragment(UserProfilePasswordFragment userProfilePasswordFragment);
}
