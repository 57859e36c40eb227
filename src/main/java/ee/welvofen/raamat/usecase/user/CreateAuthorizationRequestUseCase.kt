/*
 * Builds an AppAuth authorization-code request for the client "er-android" with the offline_access
 * scope and the device id as an extra parameter. Any exception is returned as Failure rather than
 * thrown.
 */
package ee.welvofen.raamat.usecase.user

import android.net.Uri
import dagger.Reusable
import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.utils.contracts.getAuthorizationServiceConfiguration
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest

@Reusable
class CreateAuthorizationRequestUseCase @Inject constructor(
    private val devicePreferences: DevicePreferences
) {

    /**
     * Callers branch on Success or Failure, because nothing thrown in invoke escapes, including
     * errors from the configuration lookup or the preferences read.
     */
    sealed class Result {
        data class Success(val request: AuthorizationRequest) : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(): Result {
        return try {
            val configuration = getAuthorizationServiceConfiguration()
            val redirectUri = Uri.parse("ee.welvofen.raamat:/oauth2redirect")

            val request = AuthorizationRequest.Builder(
                configuration,
                "er-android",
                "code",
                redirectUri
            )
                .setScopes("offline_access")
                .setAdditionalParameters(
                    mapOf(
                        "device_uuid" to devicePreferences.getDeviceId()
                    )
                )
                .build()

            Result.Success(request)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
