/*
 * Picks a start screen from local login flags only, with no network call. A logged-out user gets
 * Onboarding. A logged-in user gets UserLoginMarketing if that flag is set, otherwise Home.
 */
package ee.welvofen.raamat.usecase

import dagger.Reusable
import ee.welvofen.raamat.usecase.user.IsUserLoggedInUseCase
import ee.welvofen.raamat.usecase.user.IsUserLoginMarketingUseCase
import javax.inject.Inject

@Reusable
class GetInitialAuthStateUseCase @Inject constructor(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val isUserLoginMarketingUseCase: IsUserLoginMarketingUseCase
) {

    suspend operator fun invoke(): GetInitialNavigationUseCase.Result {
        // The login check comes first, so the marketing flag is never read for a logged-out user.
        if (!isUserLoggedInUseCase()) {
            return GetInitialNavigationUseCase.Result.Onboarding
        }

        return if (isUserLoginMarketingUseCase()) {
            GetInitialNavigationUseCase.Result.UserLoginMarketing
        } else {
            GetInitialNavigationUseCase.Result.Home
        }
    }

}
