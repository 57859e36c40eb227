/*
 * Builds the one HTTP stack behind ElisaService. An OkHttpClient carries the authenticator and
 * interceptors, Retrofit wraps that client with the base URL and a converter made from the
 * injected Json, and the service interface is generated from that Retrofit. All three are
 * singletons, so every caller shares one client and one configuration.
 */
package ee.welvofen.raamat.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ee.welvofen.raamat.API_BASE_URL
import ee.welvofen.raamat.data.remote.ElisaAuthenticator
import ee.welvofen.raamat.data.remote.ElisaInterceptor
import ee.welvofen.raamat.data.remote.ElisaService
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    @Provides
    @Singleton
    fun okHttpClient(
        elisaInterceptor: ElisaInterceptor,
        elisaAuthenticator: ElisaAuthenticator,
    ): OkHttpClient {
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request after ElisaInterceptor has changed it. BASIC logs only request and response
        // lines. OkHttp consults the authenticator when a response comes back 401.
        return OkHttpClient.Builder()
            .authenticator(elisaAuthenticator)
            .addInterceptor(elisaInterceptor)
            .addInterceptor(
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
            )
            .build()
    }

    @Provides
    @Singleton
    fun retrofit(
        okHttpClient: OkHttpClient,
        json: Json,
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(API_BASE_URL)
            .addConverterFactory(json.asConverterFactory(contentType = "application/json".toMediaType()))
            .build()
    }

    @Provides
    @Singleton
    fun elisaService(retrofit: Retrofit): ElisaService {
        return retrofit.create(ElisaService::class.java)
    }
}
