/*
 * Builds GetInitialNavigationUseCase instances for Dagger from six providers. These cover the auth
 * state use case that GetInitialAuthStateUseCase_Factory constructs, profile loading, network
 * checking, logout, and setting and reading the initial-open flag. Each get call asks every
 * provider for a value in constructor order and hands the results to newInstance, which is the
 * only place the use case constructor is called. create and the public constructor take the same
 * six providers in the same order and only store them.
 */
package ee.welvofen.raamat.usecase;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.connectivity.HasNetworkConnectionUseCase;
import ee.welvofen.raamat.usecase.onboarding.IsInitialOpenUseCase;
import ee.welvofen.raamat.usecase.onboarding.SetInitialOpenUseCase;
import ee.welvofen.raamat.usecase.user.GetProfileUseCase;
import ee.welvofen.raamat.usecase.user.LogoutUseCase;

import javax.inject.Provider;

public final class GetInitialNavigationUseCase_Factory implements Factory<GetInitialNavigationUseCase> {
  /**
   * Supplies the auth state use case, which itself needs the logged-in and login-marketing checks,
   * so requesting one navigation use case also resolves those two through this provider.
   */
  private final Provider<GetInitialAuthStateUseCase> getInitialAuthStateUseCaseProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<HasNetworkConnectionUseCase> hasNetworkConnectionUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Declared before isInitialOpenUseCaseProvider, and the parameter lists keep that order: setter
   * fifth, reader sixth.
   */
  private final Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider;

  private final Provider<IsInitialOpenUseCase> isInitialOpenUseCaseProvider;

  /**
   * Providers are stored as given, without null checks, and nothing is resolved until get runs.
   */
  public GetInitialNavigationUseCase_Factory(
      Provider<GetInitialAuthStateUseCase> getInitialAuthStateUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<HasNetworkConnectionUseCase> hasNetworkConnectionUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider,
      Provider<IsInitialOpenUseCase> isInitialOpenUseCaseProvider) {
    this.getInitialAuthStateUseCaseProvider = getInitialAuthStateUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.hasNetworkConnectionUseCaseProvider = hasNetworkConnectionUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.setInitialOpenUseCaseProvider = setInitialOpenUseCaseProvider;
    this.isInitialOpenUseCaseProvider = isInitialOpenUseCaseProvider;
  }

  @Override
  public GetInitialNavigationUseCase get() {
    // Order is auth state, profile, network, logout, set initial open, is initial open. The six
    // types all differ, so a misplaced argument fails to compile rather than passing the wrong
    // dependency.
    return newInstance(getInitialAuthStateUseCaseProvider.get(), getProfileUseCaseProvider.get(), hasNetworkConnectionUseCaseProvider.get(), logoutUseCaseProvider.get(), setInitialOpenUseCaseProvider.get(), isInitialOpenUseCaseProvider.get());
  }

  public static GetInitialNavigationUseCase_Factory create(
      Provider<GetInitialAuthStateUseCase> getInitialAuthStateUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<HasNetworkConnectionUseCase> hasNetworkConnectionUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider,
      Provider<IsInitialOpenUseCase> isInitialOpenUseCaseProvider) {
    // Equivalent to the public constructor; callers can use either to get an independent factory
    // over the same providers.
    return new GetInitialNavigationUseCase_Factory(getInitialAuthStateUseCaseProvider, getProfileUseCaseProvider, hasNetworkConnectionUseCaseProvider, logoutUseCaseProvider, setInitialOpenUseCaseProvider, isInitialOpenUseCaseProvider);
  }

  public static GetInitialNavigationUseCase newInstance(
      GetInitialAuthStateUseCase getInitialAuthStateUseCase, GetProfileUseCase getProfileUseCase,
      HasNetworkConnectionUseCase hasNetworkConnectionUseCase, LogoutUseCase logoutUseCase,
      SetInitialOpenUseCase setInitialOpenUseCase, IsInitialOpenUseCase isInitialOpenUseCase) {
    // Adding or removing a dependency of GetInitialNavigationUseCase means changing this call,
    // get, create, the constructor and the field list together.
    return new GetInitialNavigationUseCase(getInitialAuthStateUseCase, getProfileUseCase, hasNetworkConnectionUseCase, logoutUseCase, setInitialOpenUseCase, isInitialOpenUseCase);
  }
}
