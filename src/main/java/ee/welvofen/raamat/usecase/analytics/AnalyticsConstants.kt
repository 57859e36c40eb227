/*
 * Holds the event name string shared by analytics logging code.
 */
package ee.welvofen.raamat.usecase.analytics

object AnalyticsConstants {
    const val REGISTER_USER_LOGIN = "registration_login_success"
}
