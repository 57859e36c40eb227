/*
 * Creates GetPushNotificationIsbnUseCase for Dagger, backed by Android SharedPreferences taken
 * from the stored provider. get() resolves the preferences on each call and passes them to
 * newInstance.
 */
package ee.welvofen.raamat.usecase.book;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPushNotificationIsbnUseCase_Factory implements Factory<GetPushNotificationIsbnUseCase> {
  /**
   * Which preferences file this yields is decided by the binding behind the provider, not by this
   * factory.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetPushNotificationIsbnUseCase_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetPushNotificationIsbnUseCase get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static GetPushNotificationIsbnUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetPushNotificationIsbnUseCase_Factory(sharedPreferencesProvider);
  }

  public static GetPushNotificationIsbnUseCase newInstance(SharedPreferences sharedPreferences) {
    return new GetPushNotificationIsbnUseCase(sharedPreferences);
  }
}
