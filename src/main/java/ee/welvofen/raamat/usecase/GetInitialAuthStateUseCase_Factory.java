/*
 * Builds GetInitialAuthStateUseCase instances for Dagger from providers of the logged-in check and
 * the login-marketing check use cases. Each get call asks both providers for a value and passes
 * them, logged-in check first, to newInstance, which is the only place that calls the use case
 * constructor. create is the static route to the constructor that stores the providers.
 */
package ee.welvofen.raamat.usecase;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.user.IsUserLoggedInUseCase;
import ee.welvofen.raamat.usecase.user.IsUserLoginMarketingUseCase;

import javax.inject.Provider;

public final class GetInitialAuthStateUseCase_Factory implements Factory<GetInitialAuthStateUseCase> {
  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private final Provider<IsUserLoginMarketingUseCase> isUserLoginMarketingUseCaseProvider;

  public GetInitialAuthStateUseCase_Factory(
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<IsUserLoginMarketingUseCase> isUserLoginMarketingUseCaseProvider) {
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.isUserLoginMarketingUseCaseProvider = isUserLoginMarketingUseCaseProvider;
  }

  @Override
  public GetInitialAuthStateUseCase get() {
    // Each call yields a separate use case object; sharing of the two checks across calls is
    // decided by their provider bindings.
    return newInstance(isUserLoggedInUseCaseProvider.get(), isUserLoginMarketingUseCaseProvider.get());
  }

  public static GetInitialAuthStateUseCase_Factory create(
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<IsUserLoginMarketingUseCase> isUserLoginMarketingUseCaseProvider) {
    return new GetInitialAuthStateUseCase_Factory(isUserLoggedInUseCaseProvider, isUserLoginMarketingUseCaseProvider);
  }

  public static GetInitialAuthStateUseCase newInstance(IsUserLoggedInUseCase isUserLoggedInUseCase,
      IsUserLoginMarketingUseCase isUserLoginMarketingUseCase) {
    // Changing the constructor's parameters requires matching edits here, in get, in create and in
    // the constructor.
    return new GetInitialAuthStateUseCase(isUserLoggedInUseCase, isUserLoginMarketingUseCase);
  }
}
