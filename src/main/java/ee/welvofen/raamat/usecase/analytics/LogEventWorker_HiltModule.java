/*
 * Registers the LogEventWorker assisted factory in the map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package ee.welvofen.raamat.usecase.analytics;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LogEventWorker_HiltModule {
  /**
   * If the worker class is renamed or moved, this key must be updated to match.
   */
  @Binds
  @IntoMap
  @StringKey("ee.welvofen.raamat.usecase.analytics.LogEventWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      LogEventWorker_AssistedFactory factory);
}
