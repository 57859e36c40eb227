/*
 * Builds PreCacheAudioUseCaseWorker instances from a caller-supplied Context and WorkerParameters,
 * plus a CacheDataSource.Factory taken from an injected provider. The assisted factory calls get
 * once per worker.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import android.content.Context;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class PreCacheAudioUseCaseWorker_Factory {
  /**
   * This provider is resolved lazily, once for each worker built.
   */
  private final Provider<CacheDataSource.Factory> upstreamDataSourceFactoryProvider;

  public PreCacheAudioUseCaseWorker_Factory(
      Provider<CacheDataSource.Factory> upstreamDataSourceFactoryProvider) {
    this.upstreamDataSourceFactoryProvider = upstreamDataSourceFactoryProvider;
  }

  public PreCacheAudioUseCaseWorker get(Context context, WorkerParameters params) {
    // The Context and params pass through untouched; only the data source factory is looked up.
    return newInstance(context, params, upstreamDataSourceFactoryProvider.get());
  }

  public static PreCacheAudioUseCaseWorker_Factory create(
      Provider<CacheDataSource.Factory> upstreamDataSourceFactoryProvider) {
    return new PreCacheAudioUseCaseWorker_Factory(upstreamDataSourceFactoryProvider);
  }

  /**
   * Direct construction path with every dependency supplied by the caller.
   */
  public static PreCacheAudioUseCaseWorker newInstance(Context context, WorkerParameters params,
      CacheDataSource.Factory upstreamDataSourceFactory) {
    return new PreCacheAudioUseCaseWorker(context, params, upstreamDataSourceFactory);
  }
}
