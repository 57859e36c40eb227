/*
 * Produces ObserveBookListViewTypeUseCase for Dagger from a DevicePreferences provider. get()
 * resolves the preferences on each call and hands them to newInstance. create() only wraps a
 * provider in a new factory.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.DevicePreferences;

import javax.inject.Provider;

public final class ObserveBookListViewTypeUseCase_Factory implements Factory<ObserveBookListViewTypeUseCase> {
  private final Provider<DevicePreferences> devicePreferencesProvider;

  public ObserveBookListViewTypeUseCase_Factory(
      Provider<DevicePreferences> devicePreferencesProvider) {
    this.devicePreferencesProvider = devicePreferencesProvider;
  }

  @Override
  public ObserveBookListViewTypeUseCase get() {
    return newInstance(devicePreferencesProvider.get());
  }

  public static ObserveBookListViewTypeUseCase_Factory create(
      Provider<DevicePreferences> devicePreferencesProvider) {
    return new ObserveBookListViewTypeUseCase_Factory(devicePreferencesProvider);
  }

  /**
   * Builds a new use case on every call; any sharing of the preferences object comes from the
   * caller.
   */
  public static ObserveBookListViewTypeUseCase newInstance(DevicePreferences devicePreferences) {
    return new ObserveBookListViewTypeUseCase(devicePreferences);
  }
}
