/*
 * Builds UserProfileVoucherViewModel instances for Dagger from two providers: one for the
 * event-logging use case and one for the voucher activation use case. Each get call asks both
 * providers for a value and passes them, logging first, to newInstance, which is the only place
 * that calls the view model constructor. create is a static route to the constructor and only
 * stores the two providers.
 */
package ee.welvofen.raamat.ui.user.profile.voucher;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.ActivateVoucherUseCase;

import javax.inject.Provider;

public final class UserProfileVoucherViewModel_Factory implements Factory<UserProfileVoucherViewModel> {
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ActivateVoucherUseCase> activateVoucherUseCaseProvider;

  public UserProfileVoucherViewModel_Factory(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ActivateVoucherUseCase> activateVoucherUseCaseProvider) {
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.activateVoucherUseCaseProvider = activateVoucherUseCaseProvider;
  }

  @Override
  public UserProfileVoucherViewModel get() {
    // Every call makes a new view model; whether the use cases are shared between calls depends on
    // how their providers are scoped.
    return newInstance(logFirebaseEventUseCaseProvider.get(), activateVoucherUseCaseProvider.get());
  }

  public static UserProfileVoucherViewModel_Factory create(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ActivateVoucherUseCase> activateVoucherUseCaseProvider) {
    return new UserProfileVoucherViewModel_Factory(logFirebaseEventUseCaseProvider, activateVoucherUseCaseProvider);
  }

  public static UserProfileVoucherViewModel newInstance(
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ActivateVoucherUseCase activateVoucherUseCase) {
    // Both parameters have distinct types, so a misordered argument fails to compile instead of
    // silently swapping dependencies.
    return new UserProfileVoucherViewModel(logFirebaseEventUseCase, activateVoucherUseCase);
  }
}
