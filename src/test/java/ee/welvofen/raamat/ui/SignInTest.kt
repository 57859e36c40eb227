package ee.welvofen.raamat.ui

import androidx.navigation.fragment.NavHostFragment
import ee.welvofen.raamat.Activity
import ee.welvofen.raamat.AppHost
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.home.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 2-10: first screen, intro, sign-in through AppAuth, device limit, consent, profile, tokens, password, logout. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun screen(activity: Activity) =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Job 4: sign in through AppAuth; this device is added and home shows. */
    @Test
    fun signsInAndShowsHome() {
        AppHost.start()
        val activity = AppHost.signIn()
        assertTrue(screen(activity) is HomeFragment)
        assertTrue(AppHost.texts(activity.window.decorView).contains(activity.getString(R.string.home_dashboard_title)))
    }
}
