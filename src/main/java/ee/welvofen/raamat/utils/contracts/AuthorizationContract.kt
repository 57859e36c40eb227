/*
 * Wraps the AppAuth authorization flow as an Activity Result contract: createIntent turns an
 * AuthorizationRequest into the authorization intent, and parseResult builds an AuthState from the
 * response or error carried by the returned intent.
 */
package ee.welvofen.raamat.utils.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService

class AuthorizationContract: ActivityResultContract<AuthorizationRequest, AuthState>() {
    override fun createIntent(
        context: Context,
        input: AuthorizationRequest
    ): Intent {
        // The service is needed only to build the intent, and it is disposed in finally even if
        // building throws.
        val service = AuthorizationService(context)
        try {
            return service.getAuthorizationRequestIntent(input)
        } finally {
            service.dispose()
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): AuthState {
        // The result code is ignored, and a null intent yields an empty AuthState.
        return if (intent == null) AuthState()
        else AuthState(AuthorizationResponse.fromIntent(intent), AuthorizationException.fromIntent(intent))
    }
}
