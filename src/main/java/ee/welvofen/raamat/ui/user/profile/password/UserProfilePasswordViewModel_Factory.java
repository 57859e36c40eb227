/*
 * Builds UserProfilePasswordViewModel instances for Dagger from three providers: event logging,
 * login-state observation and password reset. Calling get reads each provider once and hands the
 * values to newInstance, which calls the view model constructor directly. The factory keeps only
 * the provider references and never caches a view model, so every get yields a fresh instance.
 */
package ee.welvofen.raamat.ui.user.profile.password;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase;
import ee.welvofen.raamat.usecase.user.ResetPasswordUseCase;

import javax.inject.Provider;

public final class UserProfilePasswordViewModel_Factory implements Factory<UserProfilePasswordViewModel> {
  /**
   * Each provider is read only inside get, so building the factory does not resolve any
   * dependency.
   */
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public UserProfilePasswordViewModel_Factory(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeLoginStateUseCaseProvider = observeLoginStateUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public UserProfilePasswordViewModel get() {
    // The argument order matches the constructor, logging first and reset last. Because all three
    // types differ, a swapped pair would not compile.
    return newInstance(logFirebaseEventUseCaseProvider.get(), observeLoginStateUseCaseProvider.get(), resetPasswordUseCaseProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It stores the same providers and performs
   * no resolution.
   */
  public static UserProfilePasswordViewModel_Factory create(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new UserProfilePasswordViewModel_Factory(logFirebaseEventUseCaseProvider, observeLoginStateUseCaseProvider, resetPasswordUseCaseProvider);
  }

  public static UserProfilePasswordViewModel newInstance(
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObserveLoginStateUseCase observeLoginStateUseCase, ResetPasswordUseCase resetPasswordUseCase) {
    return new UserProfilePasswordViewModel(logFirebaseEventUseCase, observeLoginStateUseCase, resetPasswordUseCase);
  }
}
