/*
 * Builds OnboardingTopBooksViewModel instances from a single onboarding-data provider, which is
 * resolved anew on every get() call rather than when the factory is built.
 */
package ee.welvofen.raamat.ui.onboarding.topbooks;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.onboarding.GetOnboardingDataUseCase;

import javax.inject.Provider;

public final class OnboardingTopBooksViewModel_Factory implements Factory<OnboardingTopBooksViewModel> {
  private final Provider<GetOnboardingDataUseCase> getOnboardingDataUseCaseProvider;

  public OnboardingTopBooksViewModel_Factory(
      Provider<GetOnboardingDataUseCase> getOnboardingDataUseCaseProvider) {
    this.getOnboardingDataUseCaseProvider = getOnboardingDataUseCaseProvider;
  }

  @Override
  public OnboardingTopBooksViewModel get() {
    return newInstance(getOnboardingDataUseCaseProvider.get());
  }

  public static OnboardingTopBooksViewModel_Factory create(
      Provider<GetOnboardingDataUseCase> getOnboardingDataUseCaseProvider) {
    // Static wrapper around the constructor.
    return new OnboardingTopBooksViewModel_Factory(getOnboardingDataUseCaseProvider);
  }

  /**
   * Builds the view model from an already-resolved use case, bypassing the provider; get()
   * delegates here.
   */
  public static OnboardingTopBooksViewModel newInstance(
      GetOnboardingDataUseCase getOnboardingDataUseCase) {
    return new OnboardingTopBooksViewModel(getOnboardingDataUseCase);
  }
}
