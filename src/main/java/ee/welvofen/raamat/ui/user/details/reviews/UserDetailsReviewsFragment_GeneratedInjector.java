/*
 * Single-method contract for injecting dependencies into a UserDetailsReviewsFragment.
 */
package ee.welvofen.raamat.ui.user.details.reviews;

public interface UserDetailsReviewsFragment_GeneratedInjector {
  void injectUserDetailsReviewsFragment(UserDetailsReviewsFragment userDetailsReviewsFragment);
}
