/*
 * Adds the SyncFcmTokenWorker assisted factory to the worker factory map, keyed by the worker's
 * fully qualified class name.
 */
package ee.welvofen.raamat.usecase.user;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncFcmTokenWorker_HiltModule {
  /**
   * The key must equal the worker's class name exactly, or the lookup misses.
   */
  @Binds
  @IntoMap
  @StringKey("ee.welvofen.raamat.usecase.user.SyncFcmTokenWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncFcmTokenWorker_AssistedFactory factory);
}
