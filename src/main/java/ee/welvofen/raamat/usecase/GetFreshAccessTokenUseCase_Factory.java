/*
 * Builds GetFreshAccessTokenUseCase instances for Dagger from a DevicePreferences provider and an
 * AppAuth AuthorizationService provider. Each get call asks both providers for a value and passes
 * them, preferences first, to newInstance, which calls the use case constructor. create only wraps
 * the two providers.
 */
package ee.welvofen.raamat.usecase;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.DevicePreferences;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class GetFreshAccessTokenUseCase_Factory implements Factory<GetFreshAccessTokenUseCase> {
  private final Provider<DevicePreferences> devicePreferencesProvider;

  /**
   * This factory neither creates nor disposes the AuthorizationService, so its lifetime belongs to
   * whatever binding backs this provider.
   */
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public GetFreshAccessTokenUseCase_Factory(
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public GetFreshAccessTokenUseCase get() {
    // A new use case is made on every call, but it may share preferences and service objects with
    // earlier ones, depending on provider scoping.
    return newInstance(devicePreferencesProvider.get(), authorizationServiceProvider.get());
  }

  public static GetFreshAccessTokenUseCase_Factory create(
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new GetFreshAccessTokenUseCase_Factory(devicePreferencesProvider, authorizationServiceProvider);
  }

  public static GetFreshAccessTokenUseCase newInstance(DevicePreferences devicePreferences,
      AuthorizationService authorizationService) {
    // The two parameter types differ, so the compiler rejects a swapped argument order.
    return new GetFreshAccessTokenUseCase(devicePreferences, authorizationService);
  }
}
