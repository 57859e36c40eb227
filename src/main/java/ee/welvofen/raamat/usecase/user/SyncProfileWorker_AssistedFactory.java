/*
 * Declares the assisted factory that turns a Context and WorkerParameters into a
 * SyncProfileWorker.
 */
package ee.welvofen.raamat.usecase.user;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncProfileWorker_AssistedFactory extends WorkerAssistedFactory<SyncProfileWorker> {
}
