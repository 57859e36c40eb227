/*
 * Declares one method through which a component injects dependencies into a given
 * UserReviewsFragment.
 */
package ee.welvofen.raamat.ui.user.reviews;

public interface UserReviewsFragment_GeneratedInjector {
  void injectUserReviewsFragment(UserReviewsFragment userReviewsFragment);
}
