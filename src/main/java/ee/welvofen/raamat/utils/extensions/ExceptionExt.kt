/*
 * Runs blocks with a fallback value when they throw an Exception, and treats socket, timeout,
 * unknown host and AppAuth network failures as network errors.
 */
package ee.welvofen.raamat.utils.extensions

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import net.openid.appauth.AuthorizationException

fun <T> tryOr(
    value: T,
    closure: () -> T,
    onError: (Exception) -> Unit = {}
): T = try {
    closure()
} catch (ex: Exception) {
    onError(ex)
    // Only Exception is caught, so Errors still propagate to the caller.
    value
}

fun Exception.isNetworkError() = this is SocketTimeoutException || this is SocketException
        || this is UnknownHostException ||
        isAuthorizationNetworkError()

private fun Exception.isAuthorizationNetworkError(): Boolean {
    // AppAuth reports connectivity failures as AuthorizationException with the general
    // NETWORK_ERROR code.
    return this is AuthorizationException &&
            code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code
}

fun <T> tryOrNull(closure: () -> T): T? = try {
    closure()
} catch (ex: Exception) {
    null
}
