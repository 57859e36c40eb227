/*
 * Registers SyncReviewsWorker's assisted factory in a map of worker factories keyed by the
 * worker's fully qualified class name, so a lookup by that name finds this factory.
 */
package ee.welvofen.raamat.usecase.review;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncReviewsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ee.welvofen.raamat.usecase.review.SyncReviewsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncReviewsWorker_AssistedFactory factory);
}
