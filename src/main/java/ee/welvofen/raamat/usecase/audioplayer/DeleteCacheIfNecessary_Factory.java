/*
 * Supplies DeleteCacheIfNecessary instances built from a media3 Cache and an
 * ObserveProfileUseCase, both taken from injected providers each time get runs.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import androidx.media3.datasource.cache.Cache;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;

import javax.inject.Provider;

public final class DeleteCacheIfNecessary_Factory implements Factory<DeleteCacheIfNecessary> {
  private final Provider<Cache> cacheProvider;

  private final Provider<ObserveProfileUseCase> profileUseCaseProvider;

  public DeleteCacheIfNecessary_Factory(Provider<Cache> cacheProvider,
      Provider<ObserveProfileUseCase> profileUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public DeleteCacheIfNecessary get() {
    // Arguments reach newInstance in constructor order: the cache first, then the profile use
    // case. The providers are queried in that same order.
    return newInstance(cacheProvider.get(), profileUseCaseProvider.get());
  }

  public static DeleteCacheIfNecessary_Factory create(
      javax.inject.Provider<Cache> cacheProvider,
      javax.inject.Provider<ObserveProfileUseCase> profileUseCaseProvider) {
    return new DeleteCacheIfNecessary_Factory(cacheProvider, profileUseCaseProvider);
  }

  /**
   * Direct construction path for callers that hold both dependencies; it passes them through
   * unchanged.
   */
  public static DeleteCacheIfNecessary newInstance(Cache cache,
      ObserveProfileUseCase profileUseCase) {
    return new DeleteCacheIfNecessary(cache, profileUseCase);
  }
}
