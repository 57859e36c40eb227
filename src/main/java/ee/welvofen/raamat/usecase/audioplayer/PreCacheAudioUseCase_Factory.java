/*
 * Supplies PreCacheAudioUseCase instances, each holding the WorkManager that the injected provider
 * returns when get runs.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreCacheAudioUseCase_Factory implements Factory<PreCacheAudioUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public PreCacheAudioUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public PreCacheAudioUseCase get() {
    // Looks up the WorkManager again for each use case built.
    return newInstance(workManagerProvider.get());
  }

  public static PreCacheAudioUseCase_Factory create(Provider<WorkManager> workManagerProvider) {
    return new PreCacheAudioUseCase_Factory(workManagerProvider);
  }

  /**
   * Builds the use case straight from a WorkManager already in hand.
   */
  public static PreCacheAudioUseCase newInstance(WorkManager workManager) {
    return new PreCacheAudioUseCase(workManager);
  }
}
