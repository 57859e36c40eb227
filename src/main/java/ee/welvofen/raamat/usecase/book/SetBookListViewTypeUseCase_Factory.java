/*
 * Supplies SetBookListViewTypeUseCase objects wired to DevicePreferences. The provider is stored
 * when create() or the constructor builds the factory, and it is read only when get() runs, so
 * each get() yields a new use case built by newInstance.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.DevicePreferences;

import javax.inject.Provider;

public final class SetBookListViewTypeUseCase_Factory implements Factory<SetBookListViewTypeUseCase> {
  private final Provider<DevicePreferences> devicePreferencesProvider;

  public SetBookListViewTypeUseCase_Factory(Provider<DevicePreferences> devicePreferencesProvider) {
    this.devicePreferencesProvider = devicePreferencesProvider;
  }

  @Override
  public SetBookListViewTypeUseCase get() {
    return newInstance(devicePreferencesProvider.get());
  }

  public static SetBookListViewTypeUseCase_Factory create(
      Provider<DevicePreferences> devicePreferencesProvider) {
    return new SetBookListViewTypeUseCase_Factory(devicePreferencesProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a DevicePreferences.
   */
  public static SetBookListViewTypeUseCase newInstance(DevicePreferences devicePreferences) {
    return new SetBookListViewTypeUseCase(devicePreferences);
  }
}
