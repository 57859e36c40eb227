/*
 * Hilt module that hands Android services, looked up from the application context, to injection
 * sites: work scheduling, content resolution, notifications, connectivity and audio. No provider
 * here is scoped, so Hilt calls it again for each injection instead of caching the result in the
 * component.
 */
package ee.welvofen.raamat.di

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
object AndroidModule {
    @Provides
    fun workManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    fun contentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver

    /**
     * The !! turns a missing system service into a NullPointerException at injection time, so the
     * inferred binding type is the non-null manager; the connectivity and audio providers below
     * follow the same rule.
     */
    @Provides
    fun notificationManager(@ApplicationContext context: Context) =
        ContextCompat.getSystemService(context, NotificationManager::class.java)!!

    @Provides
    fun connectivityManager(@ApplicationContext context: Context) =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!

    @Provides
    fun audioManager(@ApplicationContext context: Context) =
        ContextCompat.getSystemService(context, AudioManager::class.java)!!
}
