/*
 * Registers the SyncUserProfilePictureWorker assisted factory in the worker factory map, keyed by
 * the worker's fully qualified class name.
 */
package ee.welvofen.raamat.usecase.user;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncUserProfilePictureWorker_HiltModule {
  /**
   * The string key has to match the worker's class name exactly, or the factory is never found.
   */
  @Binds
  @IntoMap
  @StringKey("ee.welvofen.raamat.usecase.user.SyncUserProfilePictureWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncUserProfilePictureWorker_AssistedFactory factory);
}
