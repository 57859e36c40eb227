/*
 * Produces IsUserLoggedInUseCase objects backed by DevicePreferences. create wraps the preferences
 * provider, get reads it again on each call and passes the value to newInstance, and newInstance
 * calls the constructor directly. Every get call returns a new use case, and any sharing of the
 * DevicePreferences object is up to the provider.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.DevicePreferences;

import javax.inject.Provider;

public final class IsUserLoggedInUseCase_Factory implements Factory<IsUserLoggedInUseCase> {
  private final Provider<DevicePreferences> devicePreferencesProvider;

  public IsUserLoggedInUseCase_Factory(Provider<DevicePreferences> devicePreferencesProvider) {
    this.devicePreferencesProvider = devicePreferencesProvider;
  }

  @Override
  public IsUserLoggedInUseCase get() {
    return newInstance(devicePreferencesProvider.get());
  }

  public static IsUserLoggedInUseCase_Factory create(
      Provider<DevicePreferences> devicePreferencesProvider) {
    return new IsUserLoggedInUseCase_Factory(devicePreferencesProvider);
  }

  public static IsUserLoggedInUseCase newInstance(DevicePreferences devicePreferences) {
    return new IsUserLoggedInUseCase(devicePreferences);
  }
}
