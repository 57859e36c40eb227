/*
 * Supplies UpdateCrashLyticsUserIdUseCase instances built on an ObserveProfileUseCase. The
 * dependency is drawn from its provider on each get, so the use case receives whatever that
 * binding returns at that moment.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCrashLyticsUserIdUseCase_Factory implements Factory<UpdateCrashLyticsUserIdUseCase> {
  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  public UpdateCrashLyticsUserIdUseCase_Factory(
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider) {
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
  }

  @Override
  public UpdateCrashLyticsUserIdUseCase get() {
    // Makes a new use case on every call; whether the ObserveProfileUseCase is reused depends on
    // how it is bound.
    return newInstance(observeProfileUseCaseProvider.get());
  }

  public static UpdateCrashLyticsUserIdUseCase_Factory create(
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider) {
    return new UpdateCrashLyticsUserIdUseCase_Factory(observeProfileUseCaseProvider);
  }

  /**
   * Lets callers that already hold an ObserveProfileUseCase build the use case directly.
   */
  public static UpdateCrashLyticsUserIdUseCase newInstance(
      ObserveProfileUseCase observeProfileUseCase) {
    return new UpdateCrashLyticsUserIdUseCase(observeProfileUseCase);
  }
}
