/*
 * Contributes DownloadWorker's assisted factory to a Dagger map of worker factories, keyed by the
 * worker's fully qualified class name. The string key must stay equal to that class name, or a
 * lookup by name will not find this entry.
 */
package ee.welvofen.raamat.usecase.book;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ee.welvofen.raamat.usecase.book.DownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadWorker_AssistedFactory factory);
}
