/*
 * Declares the assisted factory type that creates SyncBookmarksWorker from a Context and
 * WorkerParameters supplied at creation time.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncBookmarksWorker_AssistedFactory extends WorkerAssistedFactory<SyncBookmarksWorker> {
}
