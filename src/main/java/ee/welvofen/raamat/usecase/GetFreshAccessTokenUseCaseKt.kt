/*
 * Turns AppAuth's callback-based performActionWithFreshTokens into a suspend function that returns
 * the access token.
 */
@file:JvmName("GetFreshAccessTokenUseCaseKt")

package ee.welvofen.raamat.usecase

import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import timber.log.Timber

internal suspend fun AuthState.getFreshAccessToken(authorizationService: AuthorizationService): String? {
    return suspendCoroutine { continuation ->
        performActionWithFreshTokens(authorizationService) { accessToken, _, ex ->
            if (ex != null)
                Timber.e(ex, "!!! Get refreshed tokens, ${Date()}")
            // Resumes on success and on error alike, so an error is logged and the caller gets a
            // null token instead of an exception.
            continuation.resume(accessToken)
        }
    }
}
