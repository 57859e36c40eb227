/*
 * Puts the SyncProfileWorker assisted factory into the worker factory map under the worker's fully
 * qualified class name.
 */
package ee.welvofen.raamat.usecase.user;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncProfileWorker_HiltModule {
  /**
   * Lookups use this exact string, so it must track the worker class name.
   */
  @Binds
  @IntoMap
  @StringKey("ee.welvofen.raamat.usecase.user.SyncProfileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncProfileWorker_AssistedFactory factory);
}
