/*
 * Supplies SetPushNotificationIsbnUseCase objects wired to an Android SharedPreferences. get()
 * resolves the stored provider and passes the result to newInstance, which calls the use case
 * constructor. Each get() returns a new use case, and the SharedPreferences it receives is
 * whatever the provider returns at that moment.
 */
package ee.welvofen.raamat.usecase.book;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPushNotificationIsbnUseCase_Factory implements Factory<SetPushNotificationIsbnUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SetPushNotificationIsbnUseCase_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SetPushNotificationIsbnUseCase get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SetPushNotificationIsbnUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SetPushNotificationIsbnUseCase_Factory(sharedPreferencesProvider);
  }

  public static SetPushNotificationIsbnUseCase newInstance(SharedPreferences sharedPreferences) {
    return new SetPushNotificationIsbnUseCase(sharedPreferences);
  }
}
