/*
 * Builds ActivityViewModel instances for dependency injection. The constructor stores one Provider
 * per use case. get() asks each provider for a value and passes the values to newInstance, which
 * calls the view model's constructor. create is a static equivalent of the constructor.
 */
package ee.welvofen.raamat.ui.activity;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.book.SetPushNotificationIsbnUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.onboarding.SetInitialOpenUseCase;
import ee.welvofen.raamat.usecase.splash.UpdateSplashStateUseCase;

import javax.inject.Provider;

public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  /**
   * Providers are held instead of instances, so no value is obtained until get() runs.
   */
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<UpdateSplashStateUseCase> updateSplashStateUseCaseProvider;

  private final Provider<SetPushNotificationIsbnUseCase> setPushNotificationIsbnUseCaseProvider;

  private final Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider;

  public ActivityViewModel_Factory(Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<UpdateSplashStateUseCase> updateSplashStateUseCaseProvider,
      Provider<SetPushNotificationIsbnUseCase> setPushNotificationIsbnUseCaseProvider,
      Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider) {
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.updateSplashStateUseCaseProvider = updateSplashStateUseCaseProvider;
    this.setPushNotificationIsbnUseCaseProvider = setPushNotificationIsbnUseCaseProvider;
    this.setInitialOpenUseCaseProvider = setInitialOpenUseCaseProvider;
  }

  @Override
  public ActivityViewModel get() {
    // Each call builds a new view model and calls get() once on each provider. Whether those
    // providers hand out new or shared objects is up to the providers.
    return newInstance(logFirebaseEventUseCaseProvider.get(), updateSplashStateUseCaseProvider.get(), setPushNotificationIsbnUseCaseProvider.get(), setInitialOpenUseCaseProvider.get());
  }

  public static ActivityViewModel_Factory create(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<UpdateSplashStateUseCase> updateSplashStateUseCaseProvider,
      Provider<SetPushNotificationIsbnUseCase> setPushNotificationIsbnUseCaseProvider,
      Provider<SetInitialOpenUseCase> setInitialOpenUseCaseProvider) {
    return new ActivityViewModel_Factory(logFirebaseEventUseCaseProvider, updateSplashStateUseCaseProvider, setPushNotificationIsbnUseCaseProvider, setInitialOpenUseCaseProvider);
  }

  public static ActivityViewModel newInstance(LogFirebaseEventUseCase logFirebaseEventUseCase,
      UpdateSplashStateUseCase updateSplashStateUseCase,
      SetPushNotificationIsbnUseCase setPushNotificationIsbnUseCase,
      SetInitialOpenUseCase setInitialOpenUseCase) {
    // Arguments are positional and must follow the order of the ActivityViewModel constructor. All
    // four types differ, so a wrong order fails to compile instead of passing the wrong object.
    return new ActivityViewModel(logFirebaseEventUseCase, updateSplashStateUseCase, setPushNotificationIsbnUseCase, setInitialOpenUseCase);
  }
}
