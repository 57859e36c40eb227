/*
 * Decides the first screen at startup. It starts from the local answer of
 * GetInitialAuthStateUseCase. A non-Home answer is returned unchanged, except on the very first
 * open, when any stored login is cleared and Onboarding is forced. A Home answer is checked
 * against the fetched profile, which can lead to Onboarding or UserLoginMarketing instead.
 */
package ee.welvofen.raamat.usecase

import dagger.Reusable
import ee.welvofen.raamat.usecase.connectivity.HasNetworkConnectionUseCase
import ee.welvofen.raamat.usecase.onboarding.IsInitialOpenUseCase
import ee.welvofen.raamat.usecase.onboarding.SetInitialOpenUseCase
import ee.welvofen.raamat.usecase.user.GetProfileUseCase
import ee.welvofen.raamat.usecase.user.LogoutUseCase
import javax.inject.Inject

@Reusable
class GetInitialNavigationUseCase @Inject constructor(
    private val getInitialAuthStateUseCase: GetInitialAuthStateUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val hasNetworkConnectionUseCase: HasNetworkConnectionUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val setInitialOpenUseCase: SetInitialOpenUseCase,
    private val isInitialOpenUseCase: IsInitialOpenUseCase
) {

    sealed class Result {
        data object Onboarding : Result()
        data object UserLoginMarketing : Result()
        data object Home : Result()
    }

    suspend operator fun invoke(): Result {
        val authState = getInitialAuthStateUseCase()
        if (authState != GetInitialNavigationUseCase.Result.Home) {
            if (isInitialOpenUseCase()) {
                // First open: clear any stored login and start from onboarding
                logoutUseCase(withLogoutRequest = false)
                // The flag is cleared right after the logout, so the reset runs only once and
                // later opens return the stored answer.
                setInitialOpenUseCase(false)
                return GetInitialNavigationUseCase.Result.Onboarding
            }
            return authState
        }
        val profile = getProfileUseCase()
        // A failed fetch or a missing connection keeps Home, so an offline start never sends a
        // logged-in user to onboarding. When offline, even an Unauthorized or Success result is
        // ignored.
        if (profile is GetProfileUseCase.Result.Failure || !hasNetworkConnectionUseCase()) {
            return GetInitialNavigationUseCase.Result.Home
        }
        if (profile is GetProfileUseCase.Result.Unauthorized) {
            return GetInitialNavigationUseCase.Result.Onboarding
        }
        if (profile is GetProfileUseCase.Result.Success) {
            // A successful profile with a null id leads to the marketing login screen, even though
            // the local check said Home.
            return if (profile.response.id == null) {
                GetInitialNavigationUseCase.Result.UserLoginMarketing
            } else {
                GetInitialNavigationUseCase.Result.Home
            }
        }
        // Fallback for any other profile result.
        return GetInitialNavigationUseCase.Result.Home
    }

}
