/*
 * Builds ElisaInterceptor instances for dependency injection from three providers: the fresh-token
 * use case, device preferences and a kotlinx Json instance. get resolves all three at once and
 * hands them to newInstance, which only calls the constructor, while create wraps the providers
 * into a factory.
 */
package ee.welvofen.raamat.data.remote;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.DevicePreferences;
import ee.welvofen.raamat.usecase.GetFreshAccessTokenUseCase;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class ElisaInterceptor_Factory implements Factory<ElisaInterceptor> {
  private final Provider<GetFreshAccessTokenUseCase> getFreshAccessTokenUseCaseProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<Json> jsonProvider;

  public ElisaInterceptor_Factory(
      Provider<GetFreshAccessTokenUseCase> getFreshAccessTokenUseCaseProvider,
      Provider<DevicePreferences> devicePreferencesProvider, Provider<Json> jsonProvider) {
    this.getFreshAccessTokenUseCaseProvider = getFreshAccessTokenUseCaseProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ElisaInterceptor get() {
    // Nothing is lazy or cached here: each call asks every provider again, so whether interceptors
    // share these objects depends only on how the providers are scoped.
    return newInstance(getFreshAccessTokenUseCaseProvider.get(), devicePreferencesProvider.get(), jsonProvider.get());
  }

  public static ElisaInterceptor_Factory create(
      Provider<GetFreshAccessTokenUseCase> getFreshAccessTokenUseCaseProvider,
      Provider<DevicePreferences> devicePreferencesProvider, Provider<Json> jsonProvider) {
    return new ElisaInterceptor_Factory(getFreshAccessTokenUseCaseProvider, devicePreferencesProvider, jsonProvider);
  }

  public static ElisaInterceptor newInstance(
      GetFreshAccessTokenUseCase getFreshAccessTokenUseCase, DevicePreferences devicePreferences,
      Json json) {
    return new ElisaInterceptor(getFreshAccessTokenUseCase, devicePreferences, json);
  }
}
