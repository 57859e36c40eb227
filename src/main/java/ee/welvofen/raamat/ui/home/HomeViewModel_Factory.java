/*
 * Builds HomeViewModel instances from eight use-case dependencies. The constructor or create()
 * stores one Provider per dependency. get() then asks each Provider for a value, in the order of
 * HomeViewModel's constructor parameters, and hands the results to newInstance, which calls that
 * constructor. Providers are read only when get() runs, so building the factory never touches the
 * dependencies themselves.
 */
package ee.welvofen.raamat.ui.home;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.GetInitialNavigationUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.onboarding.SetInitialOpenUseCase;
import ee.welvofen.raamat.usecase.user.IsUserLoggedInUseCase;
import ee.welvofen.raamat.usecase.user.IsUserLoginMarketingUseCase;
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase;
import ee.welvofen.raamat.usecase.user.RegisterUseCase;
import ee.welvofen.raamat.usecase.user.UpdateCrashLyticsUserIdUseCase;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * One Provider per HomeViewModel constructor parameter, kept in that parameter order. Each is
   * read again on every get() call rather than once at construction.
   */
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<GetInitialNavigationUseCase> getInitialNavigationUseCaseProvider;

  private final Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider;

  private final Provider<RegisterUseCase> registerUseCaseProvider;

  private final Provider<UpdateCrashLyticsUserIdUseCase> updateCrashLyticsUserIdUseCaseProvider;

  private final Provider<IsUserLoginMarketingUseCase> isUserLoginMarketingUseCaseProvider;

  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private final Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider;

  /**
   * Stores the eight providers exactly as passed, with no null checks. A null provider surfaces
   * only as a NullPointerException when get() dereferences it, not here.
   */
  public HomeViewModel_Factory(Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<GetInitialNavigationUseCase> getInitialNavigationUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<UpdateCrashLyticsUserIdUseCase> updateCrashLyticsUserIdUseCaseProvider,
      Provider<IsUserLoginMarketingUseCase> isUserLoginMarketingUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider) {
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.getInitialNavigationUseCaseProvider = getInitialNavigationUseCaseProvider;
    this.observeLoginStateUseCaseProvider = observeLoginStateUseCaseProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.updateCrashLyticsUserIdUseCaseProvider = updateCrashLyticsUserIdUseCaseProvider;
    this.isUserLoginMarketingUseCaseProvider = isUserLoginMarketingUseCaseProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.setInitialOpenUseCaseProvider = setInitialOpenUseCaseProvider;
  }

  /**
   * Creates a new HomeViewModel on every call, because newInstance always uses new. Whether the
   * eight use cases are shared between view models depends on each provider's own scoping.
   * Arguments are evaluated left to right, so if one provider throws, the later ones are never
   * read and no view model is returned.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(logFirebaseEventUseCaseProvider.get(), getInitialNavigationUseCaseProvider.get(), observeLoginStateUseCaseProvider.get(), registerUseCaseProvider.get(), updateCrashLyticsUserIdUseCaseProvider.get(), isUserLoginMarketingUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), setInitialOpenUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Each call returns a separate factory;
   * nothing is cached.
   */
  public static HomeViewModel_Factory create(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<GetInitialNavigationUseCase> getInitialNavigationUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<UpdateCrashLyticsUserIdUseCase> updateCrashLyticsUserIdUseCaseProvider,
      Provider<IsUserLoginMarketingUseCase> isUserLoginMarketingUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider) {
    return new HomeViewModel_Factory(logFirebaseEventUseCaseProvider, getInitialNavigationUseCaseProvider, observeLoginStateUseCaseProvider, registerUseCaseProvider, updateCrashLyticsUserIdUseCaseProvider, isUserLoginMarketingUseCaseProvider, isUserLoggedInUseCaseProvider, setInitialOpenUseCaseProvider);
  }

  /**
   * Construction path with no Provider involved, usable when the eight values are already at hand.
   * Each argument goes to the HomeViewModel constructor in the same position. Because all eight
   * parameter types differ, passing them in the wrong order fails to compile rather than silently
   * mixing dependencies.
   */
  public static HomeViewModel newInstance(LogFirebaseEventUseCase logFirebaseEventUseCase,
      GetInitialNavigationUseCase getInitialNavigationUseCase,
      ObserveLoginStateUseCase observeLoginStateUseCase, RegisterUseCase registerUseCase,
      UpdateCrashLyticsUserIdUseCase updateCrashLyticsUserIdUseCase,
      IsUserLoginMarketingUseCase isUserLoginMarketingUseCase,
      IsUserLoggedInUseCase isUserLoggedInUseCase, SetInitialOpenUseCase setInitialOpenUseCase) {
    return new HomeViewModel(logFirebaseEventUseCase, getInitialNavigationUseCase, observeLoginStateUseCase, registerUseCase, updateCrashLyticsUserIdUseCase, isUserLoginMarketingUseCase, isUserLoggedInUseCase, setInitialOpenUseCase);
  }
}
