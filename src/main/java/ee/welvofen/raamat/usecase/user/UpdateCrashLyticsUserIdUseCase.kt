/*
 * Tags Crashlytics reports with the user id and email from the first profile that
 * `ObserveProfileUseCase` emits.
 */
package ee.welvofen.raamat.usecase.user

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.first

@Reusable
class UpdateCrashLyticsUserIdUseCase @Inject constructor(private val observeProfileUseCase: ObserveProfileUseCase) {
    suspend operator fun invoke() {
        val profile = observeProfileUseCase().first()
        // A missing profile, user or id falls back to an empty string, which replaces any earlier
        // value.
        Firebase.crashlytics.setUserId(profile?.user?.id ?: "")
        Firebase.crashlytics.setCustomKey("email", profile?.email ?: "")
    }
}
