/*
 * A background worker that writes one URL's resource into the media cache. It reads the URL from
 * its input data and takes that URL's listener out of the shared map. It then streams the resource
 * through a cache data source. Any exception is logged and returned as failure, which the use
 * case's watcher emits as Result.Failure.
 */
package ee.welvofen.raamat.usecase.audioplayer

import android.content.Context
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltWorker
class PreCacheAudioUseCaseWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val upstreamDataSourceFactory: CacheDataSource.Factory,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        try {
            // A missing URL fails the work without touching the map.
            val url = inputData.getString(PreCacheAudioUseCase.URL_KEY)
                ?: return ListenableWorker.Result.failure()

            // The listener is removed here, so it serves one run only; it is null if none was
            // stored.
            val cacheWriter = CacheWriter(
                upstreamDataSourceFactory.createDataSource(),
                DataSpec(Uri.parse(url)),
                null,
                PreCacheAudioUseCase.progressListeners.remove(url),
            )
            // cache() blocks until the whole DataSpec is written.
            withContext(Dispatchers.IO) { cacheWriter.cache() }
        } catch (e: Exception) {
            Timber.e(e)
            return ListenableWorker.Result.failure()
        }

        return ListenableWorker.Result.success()
    }
}
