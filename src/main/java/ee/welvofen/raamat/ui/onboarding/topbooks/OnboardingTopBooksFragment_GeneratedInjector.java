/*
 * Declares one method that injects dependencies into a given OnboardingTopBooksFragment.
 */
package ee.welvofen.raamat.ui.onboarding.topbooks;

public interface OnboardingTopBooksFragment_GeneratedInjector {
  void injectOnboardingTopBooksFragment(OnboardingTopBooksFragment onboardingTopBooksFragment);
}
