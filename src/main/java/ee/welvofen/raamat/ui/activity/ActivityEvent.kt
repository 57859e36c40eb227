/*
 * Events the activity reports; PushNotificationOpened carries a nullable isbn, which is passed on
 * unchanged.
 */
package ee.welvofen.raamat.ui.activity

sealed class ActivityEvent {
    data object OnCreate : ActivityEvent()
    data object SplashStarted : ActivityEvent()
    data object SplashEnded : ActivityEvent()
    data class PushNotificationOpened(val isbn: String?) : ActivityEvent()
}
