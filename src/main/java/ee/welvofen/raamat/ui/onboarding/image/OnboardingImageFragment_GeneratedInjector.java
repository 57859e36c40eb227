/*
 * Declares one method that injects dependencies into a given OnboardingImageFragment.
 */
package ee.welvofen.raamat.ui.onboarding.image;

public interface OnboardingImageFragment_GeneratedInjector {
  void injectOnboardingImageFragment(OnboardingImageFragment onboardingImageFragment);
}
