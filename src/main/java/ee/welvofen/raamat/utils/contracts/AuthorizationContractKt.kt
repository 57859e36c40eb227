/*
 * Fetches the issuer's OpenID configuration from AUTH_ISSUER_URL and turns AppAuth's callback API
 * into a suspend function. It resumes exactly once, either with the configuration or by throwing
 * the reported AuthorizationException.
 */
@file:JvmName("AuthorizationContractKt")

package ee.welvofen.raamat.utils.contracts

import android.net.Uri
import ee.welvofen.raamat.AUTH_CONFIGURATION
import ee.welvofen.raamat.AUTH_ISSUER_URL
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun getAuthorizationServiceConfiguration(): AuthorizationServiceConfiguration =
    suspendCoroutine {
        // The fetch uses the connection builder from AUTH_CONFIGURATION rather than a default one.
        AuthorizationServiceConfiguration.fetchFromIssuer(
            Uri.parse(AUTH_ISSUER_URL),
            object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                override fun onFetchConfigurationCompleted(
                    serviceConfiguration: AuthorizationServiceConfiguration?,
                    ex: AuthorizationException?
                ) {
                    if (serviceConfiguration != null) {
                        it.resume(serviceConfiguration)
                    } else if (ex != null) {
                        it.resumeWithException(ex)
                    } else {
                        // The callback supplied neither a configuration nor an error, so resuming
                        // with an exception stops the caller from waiting forever.
                        it.resumeWithException(IllegalStateException("Illegal state"))
                    }
                }
            },
            AUTH_CONFIGURATION.connectionBuilder
        )
    }
