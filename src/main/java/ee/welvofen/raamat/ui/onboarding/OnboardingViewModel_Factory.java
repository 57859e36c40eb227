/*
 * Builds OnboardingViewModel instances from seven providers covering Firebase and Facebook event
 * logging, authorization request creation, token requests, login, logout and Crashlytics user id
 * updates. Providers are stored when the factory is made and are only asked for values inside
 * get(), so each get() call resolves all seven and constructs a new view model. create() is a
 * static alternative to the constructor, and newInstance() builds the view model from values the
 * caller has already resolved.
 */
package ee.welvofen.raamat.ui.onboarding;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.analytics.LogFacebookEventUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.CreateAuthorizationRequestUseCase;
import ee.welvofen.raamat.usecase.user.LoginUseCase;
import ee.welvofen.raamat.usecase.user.LogoutUseCase;
import ee.welvofen.raamat.usecase.user.PerformTokenRequestUseCase;
import ee.welvofen.raamat.usecase.user.UpdateCrashLyticsUserIdUseCase;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * Each provider field feeds exactly one constructor argument; none is read before get().
   */
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<CreateAuthorizationRequestUseCase> createAuthorizationRequestUseCaseProvider;

  private final Provider<PerformTokenRequestUseCase> performTokenRequestUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<UpdateCrashLyticsUserIdUseCase> updateCrashLyticsUserIdUseCaseProvider;

  private final Provider<LogFacebookEventUseCase> logFacebookEventUseCaseProvider;

  /**
   * Only stores the providers; nothing is checked here, so a null provider surfaces as an
   * exception later in get().
   */
  public OnboardingViewModel_Factory(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<CreateAuthorizationRequestUseCase> createAuthorizationRequestUseCaseProvider,
      Provider<PerformTokenRequestUseCase> performTokenRequestUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UpdateCrashLyticsUserIdUseCase> updateCrashLyticsUserIdUseCaseProvider,
      Provider<LogFacebookEventUseCase> logFacebookEventUseCaseProvider) {
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.createAuthorizationRequestUseCaseProvider = createAuthorizationRequestUseCaseProvider;
    this.performTokenRequestUseCaseProvider = performTokenRequestUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.updateCrashLyticsUserIdUseCaseProvider = updateCrashLyticsUserIdUseCaseProvider;
    this.logFacebookEventUseCaseProvider = logFacebookEventUseCaseProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Resolution order matches the view model's constructor: Firebase logging, authorization
    // request, token request, login, logout, Crashlytics id update, Facebook logging. Adding or
    // reordering a dependency means updating this call, the constructor, create() and
    // newInstance() together.
    return newInstance(logFirebaseEventUseCaseProvider.get(), createAuthorizationRequestUseCaseProvider.get(), performTokenRequestUseCaseProvider.get(), loginUseCaseProvider.get(), logoutUseCaseProvider.get(), updateCrashLyticsUserIdUseCaseProvider.get(), logFacebookEventUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the constructor, passing arguments through in the same order.
   */
  public static OnboardingViewModel_Factory create(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<CreateAuthorizationRequestUseCase> createAuthorizationRequestUseCaseProvider,
      Provider<PerformTokenRequestUseCase> performTokenRequestUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UpdateCrashLyticsUserIdUseCase> updateCrashLyticsUserIdUseCaseProvider,
      Provider<LogFacebookEventUseCase> logFacebookEventUseCaseProvider) {
    return new OnboardingViewModel_Factory(logFirebaseEventUseCaseProvider, createAuthorizationRequestUseCaseProvider, performTokenRequestUseCaseProvider, loginUseCaseProvider, logoutUseCaseProvider, updateCrashLyticsUserIdUseCaseProvider, logFacebookEventUseCaseProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold the values; get() routes through
   * here so construction happens in one place.
   */
  public static OnboardingViewModel newInstance(LogFirebaseEventUseCase logFirebaseEventUseCase,
      CreateAuthorizationRequestUseCase createAuthorizationRequestUseCase,
      PerformTokenRequestUseCase performTokenRequestUseCase, LoginUseCase loginUseCase,
      LogoutUseCase logoutUseCase, UpdateCrashLyticsUserIdUseCase updateCrashLyticsUserIdUseCase,
      LogFacebookEventUseCase logFacebookEventUseCase) {
    return new OnboardingViewModel(logFirebaseEventUseCase, createAuthorizationRequestUseCase, performTokenRequestUseCase, loginUseCase, logoutUseCase, updateCrashLyticsUserIdUseCase, logFacebookEventUseCase);
  }
}
