package ee.welvofen.raamat

import androidx.navigation.fragment.NavHostFragment
import ee.welvofen.raamat.ui.onboarding.OnboardingFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import ee.welvofen.raamat.ui.onboarding.OnboardingViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The program's start (README): the real Application and launcher Activity against the stand-in
 * server; prints what the screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsAtOnboardingWhenSignedOut() {
        val activity = AppHost.start().get()
        // start has already idled 3 s; this adds 60 more 50 ms looper steps so that background
        // loads can finish before the screen is read.
        AppHost.idle(3000)
        val screen = AppHost.texts(activity.window.decorView)
        val file = AppHost.screenshot(activity.window.decorView, File("target/screenshots/start.png"))
        println("Screen: " + screen.joinToString(" | "))
        println("Screenshot: " + file.absolutePath)
        // The same walk as AppHost.top: the Activity's primary NavHostFragment, then its child's
        // primary fragment, which is the screen shown.
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OnboardingFragment)
        // texts leaves out invisible and blank views, so this passes only if the login label is
        // actually shown.
        assertTrue(screen.contains(activity.getString(R.string.onboarding_login)))
    }

    @Test
    fun viewModelsComeFromHiltWithTheirUseCases() {
        val activity = AppHost.start().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val onboarding = host.childFragmentManager.primaryNavigationFragment as OnboardingFragment
        assertTrue(onboarding.defaultViewModelProviderFactory is HiltViewModelFactory)
        // Its constructor takes seven use cases: only Hilt's factory can make it.
        assertNotNull(ViewModelProvider(onboarding)[OnboardingViewModel::class.java])
    }
}
