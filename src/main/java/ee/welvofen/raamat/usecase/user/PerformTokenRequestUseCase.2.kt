package ee.welvofen.raamat.usecase.user

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

/**
 * Suspends until AppAuth's callback fires, then returns both callback values as a pair. Either may
 * be null, so check both.
 */
suspend fun AuthorizationService.performTokenRequest(
    request: TokenRequest
): Pair<TokenResponse?, AuthorizationException?> = suspendCoroutine { cont ->
    performTokenRequest(request) { tokenResponse, authorizationException ->
        cont.resume(Pair(tokenResponse, authorizationException))
    }
}
