/*
 * Records the splash-ended flag, then asks the view model to check notification permissions.
 */
package ee.welvofen.raamat.ui.dashboard

class SplashStateAction(private val model: DashboardViewModel) {
  suspend operator fun invoke(splashEnded: Boolean) {
    model.splashEnded = splashEnded
    model.askForNotificationPermissionsIfNeeded()
  }
}
