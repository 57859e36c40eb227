/*
 * Adds the worker's assisted factory to a string-keyed map of WorkerAssistedFactory bindings, so a
 * lookup under the worker's class name finds the factory that builds SyncBookmarksWorker.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncBookmarksWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ee.welvofen.raamat.usecase.reader.bookmark.SyncBookmarksWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncBookmarksWorker_AssistedFactory factory);
}
