/*
 * Declares the assisted factory type that builds SyncReviewsWorker from a Context and
 * WorkerParameters.
 */
package ee.welvofen.raamat.usecase.review;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncReviewsWorker_AssistedFactory extends WorkerAssistedFactory<SyncReviewsWorker> {
}
