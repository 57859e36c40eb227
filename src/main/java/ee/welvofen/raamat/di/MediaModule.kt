/*
 * Hilt providers, each scoped as a singleton, that build the Media3 playback and download stack
 * around one shared SimpleCache kept in the audiobooks directory. The database provider feeds both
 * the cache and the download manager. Downloads go through a cache factory that writes fetched
 * bytes into the cache. Playback's ProgressiveMediaSource reads through a second cache factory
 * that has no write sink. Both factories fetch uncached data through DefaultDataSource backed by
 * the injected OkHttpClient.
 */
package ee.welvofen.raamat.di

import android.content.Context

import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import ee.welvofen.raamat.Application
import ee.welvofen.raamat.service.FileService
import ee.welvofen.raamat.service.MediaServiceFacade

import java.util.concurrent.Executors

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object MediaModule {

    @Provides
    @Singleton
    fun mediaSourceFactory(
        cacheDataSource: DataSource.Factory,
    ): MediaSource.Factory {
        // Playback resolves the plain DataSource.Factory binding, which is the read-only cache
        // factory from provideCacheDataSource, so played media is served from the cache when
        // present.
        return ProgressiveMediaSource.Factory(cacheDataSource)
    }

    @Provides
    @Singleton
    fun downloadManager(
        @ApplicationContext context: Context,
        databaseProvider: DatabaseProvider,
        cache: Cache,
        upstreamDataSourceFactory: CacheDataSource.Factory,
    ): DownloadManager {
        // Download tasks run on one background thread and store bytes through the write-enabled
        // CacheDataSource.Factory below.
        return DownloadManager(context, databaseProvider, cache, upstreamDataSourceFactory, Executors.newSingleThreadExecutor())
    }

    @Provides
    @Singleton
    fun databaseProvider(@ApplicationContext context: Context): DatabaseProvider {
        // One SQLite-backed provider is shared, so the cache index and the download index live in
        // the same database.
        return StandaloneDatabaseProvider(context)
    }

    @Provides
    @Singleton
    fun cacheStream(
        fileService: FileService,
        databaseProvider: DatabaseProvider,
    ): Cache {
        // NoOpCacheEvictor never removes entries on its own, so downloaded audiobooks stay until
        // they are deleted explicitly. SimpleCache allows only one instance per directory, which
        // is why this must stay a singleton.
        return SimpleCache(fileService.audiobooksDirectory, NoOpCacheEvictor(), databaseProvider)
    }

    @Provides
    @Singleton
    fun upstreamDataSourceFactory(
        @ApplicationContext context: Context,
        cache: Cache,
        okHttpClient: OkHttpClient,
    ): CacheDataSource.Factory {
        // DefaultDataSource handles local file, asset and content URIs itself and hands http(s)
        // requests to OkHttp.
        val upstreamDataSourceFactory = DefaultDataSource.Factory(context, OkHttpDataSource.Factory(okHttpClient))

        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(cache))
    }

    @Provides
    @Singleton
    fun provideCacheDataSource(
        @ApplicationContext context: Context,
        cache: Cache,
        okHttpClient: OkHttpClient
    ): DataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(cache)
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
            .setUpstreamDataSourceFactory(
                DefaultDataSource.Factory(context, OkHttpDataSource.Factory(okHttpClient))
            )
            .setCacheWriteDataSinkFactory(null)
    }

    @Provides
    @Singleton
    fun provideMediaServiceFacade(@ApplicationContext context: Context): MediaServiceFacade {
        // The cast needs the application context to be this app's Application subclass; any other
        // Context throws ClassCastException.
        return MediaServiceFacade(context as Application)
    }
}
