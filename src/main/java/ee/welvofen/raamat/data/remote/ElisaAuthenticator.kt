package ee.welvofen.raamat.data.remote

import dagger.Lazy

import ee.welvofen.raamat.usecase.GetFreshAccessTokenUseCase
import ee.welvofen.raamat.usecase.user.LogoutUseCase

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

/**
 * When 401 Unauthorized is received from the API,
 * the authenticator refreshes the access token and retries the request with it.
 * If the response chain already holds 3 responses, the user is logged out instead.
 **/
class ElisaAuthenticator @Inject constructor(
    private val getFreshAccessTokenUseCase: GetFreshAccessTokenUseCase,
    private val logoutUseCase: Lazy<LogoutUseCase>
) : Authenticator {

    /**
     * Returning null makes OkHttp stop retrying and hand the 401 back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (!response.isUnauthorized()) {
            return null
        }

        // Log out when the response chain already holds 3 responses
        if(response.responseCount >= 3)
        {
            // Authenticator is a blocking callback, so the suspend use cases run inside
            // runBlocking on the network thread.
            runBlocking {
                logoutUseCase.get().invoke(
                    showMessage = false
                )
            }
            Timber.e("401 Unauthorized request, Logging out: ${response}, timestamp: ${Date()}")
            return null
        }

        Timber.w("401 Unauthorized request, Authenticating for response: ${response}, timestamp: ${Date()}")

        // Drops the old token first so the retried request never carries two Authorization
        // headers.
        val builder = response.request.newBuilder()
            .removeHeader(HEADER_AUTHORIZATION)

        runBlocking {
            val accessTokenAfterRefresh = getFreshAccessTokenUseCase()
            if (accessTokenAfterRefresh == null ||
                builder.addHeader(HEADER_AUTHORIZATION, "$BEARER $accessTokenAfterRefresh") == null
            ) {
                Timber.e("Token refresh failed!, ${Date()}")
            }
        }

        return builder.build()
    }

    private fun Response.isUnauthorized(): Boolean = code == 401

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
    }
}
