/*
 * Implements the PreCacheAudioUseCaseWorker assisted factory by forwarding each create call to
 * PreCacheAudioUseCaseWorker_Factory. That factory combines the run-time Context and
 * WorkerParameters with an injected CacheDataSource.Factory.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PreCacheAudioUseCaseWorker_AssistedFactory_Impl implements PreCacheAudioUseCaseWorker_AssistedFactory {
  /**
   * Delegate that holds the injected data source factory provider; it is set once in the
   * constructor.
   */
  private final PreCacheAudioUseCaseWorker_Factory delegateFactory;

  PreCacheAudioUseCaseWorker_AssistedFactory_Impl(PreCacheAudioUseCaseWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PreCacheAudioUseCaseWorker create(Context context, WorkerParameters parameters) {
    // The Context and parameters are supplied by WorkManager for each run; only the cache data
    // source factory is injected.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<PreCacheAudioUseCaseWorker_AssistedFactory> create(
      PreCacheAudioUseCaseWorker_Factory delegateFactory) {
    // Returns a provider that always hands back this one wrapper object.
    return InstanceFactory.create(new PreCacheAudioUseCaseWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PreCacheAudioUseCaseWorker_AssistedFactory> createFactoryProvider(
      PreCacheAudioUseCaseWorker_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new PreCacheAudioUseCaseWorker_AssistedFactory_Impl(delegateFactory));
  }
}
