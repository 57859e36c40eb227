/*
 * Supplies CreateAuthorizationRequestUseCase objects that depend only on DevicePreferences. get
 * fetches the preferences from the provider on every call and passes them to newInstance, which
 * calls the constructor. create is the static way to wrap a provider in this factory, and no
 * result is cached between calls.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.DevicePreferences;

import javax.inject.Provider;

public final class CreateAuthorizationRequestUseCase_Factory implements Factory<CreateAuthorizationRequestUseCase> {
  private final Provider<DevicePreferences> devicePreferencesProvider;

  public CreateAuthorizationRequestUseCase_Factory(
      Provider<DevicePreferences> devicePreferencesProvider) {
    this.devicePreferencesProvider = devicePreferencesProvider;
  }

  @Override
  public CreateAuthorizationRequestUseCase get() {
    return newInstance(devicePreferencesProvider.get());
  }

  public static CreateAuthorizationRequestUseCase_Factory create(
      Provider<DevicePreferences> devicePreferencesProvider) {
    return new CreateAuthorizationRequestUseCase_Factory(devicePreferencesProvider);
  }

  public static CreateAuthorizationRequestUseCase newInstance(
      DevicePreferences devicePreferences) {
    return new CreateAuthorizationRequestUseCase(devicePreferences);
  }
}
