/*
 * Declares one method that injects dependencies into a given OnboardingFragment.
 */
package ee.welvofen.raamat.ui.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
