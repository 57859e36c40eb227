/*
 * Takes activity lifecycle, splash and push-notification events from the activity, logs each one
 * through logFirebaseEventUseCase, then hands it to the matching use case.
 */
package ee.welvofen.raamat.ui.activity

import androidx.lifecycle.ViewModel
import ee.welvofen.raamat.usecase.book.SetPushNotificationIsbnUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.onboarding.SetInitialOpenUseCase
import ee.welvofen.raamat.usecase.splash.UpdateSplashStateUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActivityViewModel @Inject constructor(
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val updateSplashStateUseCase: UpdateSplashStateUseCase,
    private val setPushNotificationIsbnUseCase: SetPushNotificationIsbnUseCase,
    private val setInitialOpenUseCase: SetInitialOpenUseCase,
) : ViewModel() {

    /**
     * Logging runs before dispatch for every event, whatever its type. The when lists every
     * ActivityEvent subtype, so each one reaches exactly one use case.
     */
    fun trySend(event: ActivityEvent) {
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            ActivityEvent.SplashStarted -> splashStarted()
            ActivityEvent.SplashEnded -> splashEnded()
            ActivityEvent.OnCreate -> setInitialOpenUseCase(true)
            is ActivityEvent.PushNotificationOpened -> setPushNotificationIsbnUseCase(event.isbn)
        }
    }

    /**
     * Splash start passes false and splash end passes true to the same use case.
     */
    private fun splashStarted() {
        updateSplashStateUseCase(false)
    }

    private fun splashEnded() {
        updateSplashStateUseCase(true)
    }
}
