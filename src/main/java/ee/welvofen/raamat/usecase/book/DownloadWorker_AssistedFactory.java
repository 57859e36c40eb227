/*
 * Declares the Dagger assisted factory through which Hilt creates DownloadWorker instances.
 */
package ee.welvofen.raamat.usecase.book;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadWorker_AssistedFactory extends WorkerAssistedFactory<DownloadWorker> {
}
