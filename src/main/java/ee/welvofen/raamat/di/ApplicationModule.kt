package ee.welvofen.raamat.di

import android.content.Context
import coil.ImageLoader
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ee.welvofen.raamat.AUTH_CONFIGURATION
import ee.welvofen.raamat.data.local.InitDataRepository
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import net.openid.appauth.AuthorizationService

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {
    /**
     * Keys the app does not know are skipped, so new server fields do not break decoding.
     */
    @Provides
    @Singleton
    fun json(): Json = Json { ignoreUnknownKeys = true }

    @Provides
    @Singleton
    fun authorizationService(@ApplicationContext context: Context) = AuthorizationService(context, AUTH_CONFIGURATION)

    @Provides
    fun firebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    @Provides
    fun firebaseAnalytics(@ApplicationContext context: Context) = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun appEventsLogger(@ApplicationContext context: Context) = AppEventsLogger.newLogger(context)

    @Provides
    @Singleton
    fun imageLoader(@ApplicationContext context: Context) = ImageLoader(context)

    /**
     * Lives as long as the process; a failed child does not cancel the others.
     */
    @Provides
    @Singleton
    fun applicationScope() = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * One holder, so the reader use cases share the cached init data.
     */
    @Provides
    @Singleton
    fun initDataRepository() = InitDataRepository()
}
