/*
 * Passes a new ended value to SplashManager.set, the write side of the state that
 * ObserveSplashStateUseCase reads.
 */
package ee.welvofen.raamat.usecase.splash

import ee.welvofen.raamat.utils.utils.SplashManager

import javax.inject.Inject

class UpdateSplashStateUseCase @Inject constructor(
    private val splashManager: SplashManager
) {

    operator fun invoke(ended: Boolean) {
        splashManager.set(ended)
    }
}
