/*
 * Single-method contract for injecting dependencies into a UserDetailsFragment.
 */
package ee.welvofen.raamat.ui.user.details;

public interface UserDetailsFragment_GeneratedInjector {
  void injectUserDetailsFragment(UserDetailsFragment userDetailsFragment);
}
