/*
 * Declares the assisted factory through which Hilt's WorkManager support builds
 * PreCacheAudioUseCaseWorker instances.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PreCacheAudioUseCaseWorker_AssistedFactory
    extends WorkerAssistedFactory<PreCacheAudioUseCaseWorker> {
}
