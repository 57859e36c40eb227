/*
 * Adds the PreCacheAudioUseCaseWorker assisted factory to the worker factory map, under the
 * worker's fully qualified class name.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PreCacheAudioUseCaseWorker_HiltModule {
  /**
   * If the worker class is moved or renamed, this key must be updated to match.
   */
  @Binds
  @IntoMap
  @StringKey("ee.welvofen.raamat.usecase.audioplayer.PreCacheAudioUseCaseWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      PreCacheAudioUseCaseWorker_AssistedFactory factory);
}
