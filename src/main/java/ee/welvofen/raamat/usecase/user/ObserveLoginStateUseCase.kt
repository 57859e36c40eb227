/*
 * Turns the stored auth state stream into a logged-in flag, where any non-null stored state counts
 * as logged in.
 */
package ee.welvofen.raamat.usecase.user

import dagger.Reusable
import ee.welvofen.raamat.data.local.DevicePreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveLoginStateUseCase @Inject constructor(
    private val devicePreferences: DevicePreferences,
) {

    operator fun invoke(): Flow<Boolean> {
        return devicePreferences.observeAuthState().map { it != null }
    }
}
