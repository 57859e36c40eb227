/*
 * Reads the stored AppAuth state, gets an access token that AppAuth refreshes if needed, and saves
 * the state back so any new tokens are kept. Because the class is a singleton, every caller shares
 * one mutex, so only one read, refresh and save runs at a time.
 */
package ee.welvofen.raamat.usecase

import ee.welvofen.raamat.data.local.DevicePreferences
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.openid.appauth.AuthorizationService
import timber.log.Timber

@Singleton
class GetFreshAccessTokenUseCase @Inject constructor(
    private val devicePreferences: DevicePreferences,
    private val authorizationService: AuthorizationService
) {

    private val mutex = Mutex()

    suspend operator fun invoke(): String? {
        return mutex.withLock {
            val authState = devicePreferences.getAuthState()
            if (authState != null) {
                val accessToken = authState.getFreshAccessToken(authorizationService)
                // Saved even when the token is null, because AppAuth updates the AuthState object
                // in place when it refreshes.
                devicePreferences.setAuthState(authState)
                accessToken
            } else {
                Timber.e("!!! GetFreshAccessTokenUseCase failed, ${Date()}")
                null
            }

        }
    }

}
