/*
 * Declares the single hook that injects a UserProfilePreferencesFragment's dependencies.
 */
package ee.welvofen.raamat.ui.user.profile.preferences;

public interface UserProfilePreferencesFragment_GeneratedInjector {
  void injectUserProfilePreferencesFragment(
      UserProfilePreferencesFragment userProfilePreferencesFragment);
}
