/*
 * Finishes a login by exchanging the authorization response held in the AppAuth state for tokens.
 * The state is then updated with the outcome and is stored when authorized or cleared when not.
 * The callback-based token call is wrapped as a suspend function, so invoke waits for the
 * service's answer.
 */
package ee.welvofen.raamat.usecase.user

import dagger.Reusable
import ee.welvofen.raamat.data.local.DevicePreferences
import java.util.Date
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

@Reusable
class PerformTokenRequestUseCase @Inject constructor(
    private val authorizationService: AuthorizationService,
    private val devicePreferences: DevicePreferences,
) {

    /**
     * Cancel means no authorization response was present, so no token request was sent.
     */
    sealed class Result {
        data object Success : Result()
        data object Cancel : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(
        state: AuthState,
    ): Result {
        val authorizationResponse = state.lastAuthorizationResponse
        return if (authorizationResponse != null) {
            val tokenExchangeRequest = authorizationResponse.createTokenExchangeRequest()
            val response = authorizationService.performTokenRequest(tokenExchangeRequest)
            // update records the token response or the exception, and isAuthorized then reflects
            // that outcome.
            state.update(response.first, response.second)
            if (state.isAuthorized) {
                devicePreferences.setAuthState(state)
                Result.Success
            } else {
                devicePreferences.setAuthState(null)
                // When the service reports no exception, a generic one is supplied, so Failure
                // always carries an error.
                Result.Failure(
                    response.second ?: IllegalArgumentException("Token request failed, ${Date()}")
                )
            }
        } else {
            Result.Cancel
        }
    }
}

/**
 * Resumes once with the callback's response and exception as a pair.
 */
suspend fun AuthorizationService.performTokenRequest(
    request: TokenRequest
): Pair<TokenResponse?, AuthorizationException?> = suspendCoroutine { cont ->
    performTokenRequest(request) { tokenResponse, authorizationException ->
        cont.resume(Pair(tokenResponse, authorizationException))
    }
}
