/*
 * Declares the assisted factory that Hilt's WorkManager support uses to build LogEventWorker
 * instances.
 */
package ee.welvofen.raamat.usecase.analytics;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LogEventWorker_AssistedFactory
    extends WorkerAssistedFactory<LogEventWorker> {
}
