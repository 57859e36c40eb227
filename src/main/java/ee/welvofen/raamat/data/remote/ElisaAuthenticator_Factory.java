/*
 * Builds ElisaAuthenticator instances for dependency injection from two providers. get takes a
 * GetFreshAccessTokenUseCase right away but wraps the LogoutUseCase provider in a Lazy, so the
 * logout use case is created only when the authenticator first asks for it. newInstance is the
 * plain constructor call that get delegates to.
 */
package ee.welvofen.raamat.data.remote;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.GetFreshAccessTokenUseCase;
import ee.welvofen.raamat.usecase.user.LogoutUseCase;

import javax.inject.Provider;

public final class ElisaAuthenticator_Factory implements Factory<ElisaAuthenticator> {
  private final Provider<GetFreshAccessTokenUseCase> getFreshAccessTokenUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public ElisaAuthenticator_Factory(
      Provider<GetFreshAccessTokenUseCase> getFreshAccessTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getFreshAccessTokenUseCaseProvider = getFreshAccessTokenUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ElisaAuthenticator get() {
    // DoubleCheck.lazy gives a Lazy that resolves the provider on its first get and returns that
    // same instance afterwards; each call here builds a new authenticator with its own Lazy.
    return newInstance(getFreshAccessTokenUseCaseProvider.get(), DoubleCheck.lazy(logoutUseCaseProvider));
  }

  public static ElisaAuthenticator_Factory create(
      Provider<GetFreshAccessTokenUseCase> getFreshAccessTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ElisaAuthenticator_Factory(getFreshAccessTokenUseCaseProvider, logoutUseCaseProvider);
  }

  public static ElisaAuthenticator newInstance(
      GetFreshAccessTokenUseCase getFreshAccessTokenUseCase, Lazy<LogoutUseCase> logoutUseCase) {
    return new ElisaAuthenticator(getFreshAccessTokenUseCase, logoutUseCase);
  }
}
