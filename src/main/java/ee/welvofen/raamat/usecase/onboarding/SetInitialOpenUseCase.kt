/*
 * Writes the first-launch flag that IsInitialOpenUseCase reads, under the same shared key.
 */
package ee.welvofen.raamat.usecase.onboarding

import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SetInitialOpenUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    operator fun invoke(isInitialOpen: Boolean) {
        // The edit extension calls apply by default, which updates memory at once while the disk
        // write finishes in the background.
        sharedPreferences.edit {
            putBoolean(
                IsInitialOpenUseCase.IS_INITIAL_OPEN,
                isInitialOpen
            )
        }
    }
}
