/*
 * Exposes the ended flow of SplashManager, so callers can observe the splash state as Booleans.
 */
package ee.welvofen.raamat.usecase.splash

import ee.welvofen.raamat.utils.utils.SplashManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveSplashStateUseCase @Inject constructor(
    private val splashManager: SplashManager
) {

    operator fun invoke(): Flow<Boolean> = splashManager.ended
}
