/*
 * Treats the user as logged in whenever device preferences hold any auth state, without checking
 * whether its tokens are still valid.
 */
package ee.welvofen.raamat.usecase.user

import dagger.Reusable
import ee.welvofen.raamat.data.local.DevicePreferences
import javax.inject.Inject

@Reusable
class IsUserLoggedInUseCase @Inject constructor(private val devicePreferences: DevicePreferences) {

    suspend operator fun invoke(): Boolean {
        return devicePreferences.getAuthState() != null
    }
}
