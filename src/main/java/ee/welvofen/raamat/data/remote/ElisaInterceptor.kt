/*
 * Adds platform, version and OS headers to every outgoing request, plus a bearer token when one is
 * available, then turns HTTP 400 responses into a ClientErrorException built from the "error"
 * object in the JSON body. The token is fetched synchronously on the calling OkHttp thread. A 400
 * response whose body can be read is closed before the exception is thrown, so it is never handed
 * back to the caller.
 */
package ee.welvofen.raamat.data.remote

import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.data.remote.dto.ClientErrorDto
import ee.welvofen.raamat.usecase.GetFreshAccessTokenUseCase
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

class ElisaInterceptor @Inject constructor(
    private val getFreshAccessTokenUseCase: GetFreshAccessTokenUseCase,
    private val devicePreferences: DevicePreferences,
    private val json: Json,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("X-Elisa-Platform", "android")
            .addHeader("X-Elisa-Version", "5.1.2")
            .addHeader("X-Elisa-Os", devicePreferences.getDeviceOs())

        // runBlocking bridges the suspending token use case into OkHttp's blocking interceptor
        // API; when the use case yields null, the request goes out without an Authorization
        // header.
        runBlocking {
            val accessToken = getFreshAccessTokenUseCase()
            if (accessToken != null) {
                request.addHeader("Authorization", "Bearer $accessToken")
            }
        }

        val response = chain.proceed(request.build())
        // Special handling for errors
        if (response.code == 400) {
            // string() consumes the body, so the response cannot be returned afterwards; every
            // branch below closes it and throws.
            response.body?.string()?.let { errorBody ->
                val (fullError, clientError) = try {
                    val parsed = json.decodeFromString<JsonObject>(errorBody)
                    // getValue throws NoSuchElementException when "error" is absent, while
                    // malformed JSON or a mismatched error shape raise kotlinx
                    // SerializationException, which is an IllegalArgumentException; both become an
                    // IOException.
                    parsed to json.decodeFromJsonElement<ClientErrorDto>(parsed.getValue("error"))
                } catch (e: IllegalArgumentException) {
                    response.closeQuietly()
                    throw IOException("Unreadable 400 response body", e)
                } catch (e: NoSuchElementException) {
                    response.closeQuietly()
                    throw IOException("Unreadable 400 response body", e)
                }
                response.closeQuietly()
                // data carries the whole parsed body, so callers can read fields beyond code and
                // message.
                throw ClientErrorException(
                    code = clientError.code,
                    message = clientError.message,
                    data = fullError
                )
            }
        }
        return response
        // The request is not retried with a refreshed access token on a 401 error
    }
}
