/*
 * Reads the saved first-launch flag from SharedPreferences.
 */
package ee.welvofen.raamat.usecase.onboarding

import android.content.SharedPreferences
import dagger.Reusable
import javax.inject.Inject

@Reusable
class IsInitialOpenUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    operator fun invoke(): Boolean {
        // Defaults to true when the key was never written, so a fresh install counts as an initial
        // open.
        return sharedPreferences.getBoolean(IS_INITIAL_OPEN, true)
    }

    companion object {
        const val IS_INITIAL_OPEN = "isInitialOpen"
    }
}
