/*
 * Pre-caches the audio at one URL in a background job and reports the outcome as a flow that emits
 * a single item. The flow body stores a progress listener in a shared map keyed by URL. It then
 * enqueues unique work, which the worker runs, and suspends. The wait ends when the listener sees
 * the whole request cached or when a watcher coroutine sees the enqueue or the work fail. The map
 * is the only link to the worker, which removes the listener when it starts, so the listener has
 * to be stored before the work is enqueued.
 */
package ee.welvofen.raamat.usecase.audioplayer

import androidx.lifecycle.asFlow
import androidx.media3.datasource.cache.CacheWriter
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.Reusable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

@Reusable
class PreCacheAudioUseCase @Inject constructor(
    private val workManager: WorkManager,
) {
    /**
     * The flow is cold, so each collection enqueues again; with KEEP, work of the same name that
     * is still unfinished stays and the new request is dropped.
     */
    operator fun invoke(url: String): Flow<Result> =
        flow {
            val res = suspendCoroutine<Result> { continuation ->
                progressListeners[url] = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
                    val downloadPercentage = bytesCached * 100.0 / requestLength
                    Timber.d("Downloaded percent: $downloadPercentage%")

                    // This is reached only when bytesCached equals requestLength.
                    if (downloadPercentage == 100.0) {
                        continuation.resume(Result.Success)
                    }
                }

                val operation = workManager
                    .enqueueUniqueWork(
                        getWorkName(url),
                        ExistingWorkPolicy.KEEP,
                        OneTimeWorkRequestBuilder<PreCacheAudioUseCaseWorker>()
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build(),
                            )
                            .setInputData(workDataOf(URL_KEY to url))
                            .build(),
                    )
                GlobalScope.launch {
                    // Suspends until the enqueue operation ends in SUCCESS or FAILURE.
                    val enqueued = operation.state.asFlow().first { it !is Operation.State.IN_PROGRESS }
                    // This path only reports failure: the enqueue failed, or every work info under
                    // the name has finished and any of them is FAILED. Success comes from the
                    // listener.
                    val failed = enqueued is Operation.State.FAILURE ||
                        workManager.getWorkInfosForUniqueWorkLiveData(getWorkName(url))
                            .asFlow()
                            .first { infos -> infos.all { it.state.isFinished } }
                            .any { it.state == WorkInfo.State.FAILED }
                    if (failed) continuation.resume(Result.Failure)
                }
            }
            emit(res)
        }

    companion object {
        const val URL_KEY = "URL_KEY"
        /**
         * The listener of each URL, which its worker takes when it builds its CacheWriter. It is set
         * before enqueueing, and a later call for the same URL replaces it.
         */
        val progressListeners = ConcurrentHashMap<String, CacheWriter.ProgressListener>()
        /**
         * One name per URL, so repeat calls for a URL share one unique work.
         */
        fun getWorkName(url: String) = "PreCacheAudio-$url"
    }
}
