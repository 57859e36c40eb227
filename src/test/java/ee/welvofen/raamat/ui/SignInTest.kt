package ee.welvofen.raamat.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import ee.welvofen.raamat.Activity
import ee.welvofen.raamat.AppHost
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.home.HomeFragment
import ee.welvofen.raamat.ui.onboarding.OnboardingFragment
import ee.welvofen.raamat.ui.user.login.devices.UserLoginDevicesDialog
import ee.welvofen.raamat.ui.user.login.marketing.UserLoginMarketingDialog
import ee.welvofen.raamat.ui.user.login.profile.UserLoginProfileDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** First screen, intro, sign-in through AppAuth, device limit, consent, profile, tokens, password, logout. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun top(activity: Activity): Fragment =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.last()

    private fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        AppHost.idle()
    }

    /** The account's profile as the server has it now. */
    private fun profile(login: String): String {
        AppHost.server.defaultLogin = login
        val code = Regex("code=([^&]+)").find(AppHost.browse(android.net.Uri.parse(AppHost.server.issuerUrl() +
            "/protocol/openid-connect/auth?client_id=er-android&response_type=code&redirect_uri=ee.welvofen.raamat:/oauth2redirect")).toString())!!.groupValues[1]
        val token = (URL(AppHost.server.issuerUrl() + "/protocol/openid-connect/token").openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.write("grant_type=authorization_code&redirect_uri=ee.welvofen.raamat:/oauth2redirect&code=$code".toByteArray())
            Regex("\"access_token\":\"([^\"]+)").find(inputStream.reader().readText())!!.groupValues[1]
        }
        return (URL(AppHost.server.apiUrl() + "account/profile").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText()
    }

    /** Opened again, a signed-in user goes straight home (the stored sign-in, no onboarding). */
    @Test
    fun reopensSignedInToHome() {
        AppHost.start()
        AppHost.signIn()
        val activity = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        AppHost.idleUntil { AppHost.texts(activity.window.decorView).contains(activity.getString(R.string.home_dashboard_title)) }
        assertTrue(top(activity) is HomeFragment)
        assertTrue(AppHost.texts(activity.window.decorView).contains(activity.getString(R.string.home_dashboard_title)))
    }

    /** Signed out, the intro's first page lists the top books from GET onboarding. */
    @Test
    fun showsIntroCarousel() {
        val activity = AppHost.start().get()
        assertTrue(top(activity) is OnboardingFragment)
        val page = top(activity).childFragmentManager.fragments.first()
        val books = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.booksRecyclerView)
        assertTrue(books.adapter!!.itemCount > 0)
    }

    /** Sign in through AppAuth; this device is added and home shows. */
    @Test
    fun signsInAndShowsHome() {
        AppHost.start()
        val activity = AppHost.signIn()
        assertTrue(top(activity) is HomeFragment)
        assertTrue(AppHost.texts(activity.window.decorView).contains(activity.getString(R.string.home_dashboard_title)))
        assertTrue(profile("kati").contains("robolectric"))
    }

    /** At the device limit, removing a device lets this one in. */
    @Test
    fun freesDeviceSlot() {
        AppHost.start()
        val activity = AppHost.signIn("piia")
        val dialog = top(activity) as UserLoginDevicesDialog
        dialog.requireView().findViewById<android.view.ViewGroup>(R.id.deviceContainer).getChildAt(0).findViewById<View>(R.id.removeButton).performClick()
        AppHost.idle(4000)
        assertTrue(top(activity) is HomeFragment)
        val devices = profile("piia")
        assertTrue(!devices.contains("dev-a") && devices.contains("robolectric"))
    }

    /** A new account gives marketing consent and is registered. */
    @Test
    fun givesMarketingConsent() {
        AppHost.start()
        val activity = AppHost.signIn("uus")
        click(top(activity) as UserLoginMarketingDialog, R.id.acceptButton)
        val account = profile("uus")
        assertTrue(account.contains("\"id\":\"u-uus\"") && account.contains("\"marketing_allowed\":true"))
    }

    /** Expiring tokens are refreshed silently; when refresh fails the app shows the onboarding. */
    @Test
    fun refreshesTokenThenLogsOutWhenRefreshFails() {
        AppHost.start()
        AppHost.server.tokenLifetimeSeconds = 1
        val activity = AppHost.signIn()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.libraryFragment
        AppHost.idle()
        assertTrue(top(activity) is HomeFragment)
        AppHost.server.revokeRefreshTokens()
        tabs.selectedItemId = R.id.dashboardFragment
        AppHost.idle()
        assertTrue(top(activity) is OnboardingFragment)
    }

    /** A new account completes its profile; a blank name shows its message and saves nothing. */
    @Test
    fun completesNewProfile() {
        AppHost.start()
        val activity = AppHost.signIn("uus")
        click(top(activity), R.id.declineButton)
        val dialog = top(activity) as UserLoginProfileDialog
        val view = dialog.requireView()
        view.findViewById<android.widget.EditText>(R.id.firstNameField).setText(" ")
        view.findViewById<android.widget.EditText>(R.id.lastNameField).setText("Uustulnuk")
        click(dialog, R.id.saveButton)
        AppHost.runWork()
        assertEquals(activity.getString(R.string.user_login_profile_message), view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.firstNameLabel).error)
        assertTrue(dialog.isAdded && !profile("uus").contains("Uustulnuk"))
        view.findViewById<android.widget.EditText>(R.id.firstNameField).setText("Uudo")
        click(dialog, R.id.saveButton)
        AppHost.runWork()
        assertTrue(top(activity) is HomeFragment)
        assertTrue(profile("uus").contains("\"first_name\":\"Uudo\",\"last_name\":\"Uustulnuk\""))
    }

    /** Reset the password from the profile; the server's message shows back on the profile. */
    @Test
    fun resetsPassword() {
        AppHost.start()
        val activity = AppHost.signIn()
        click(profileTab(activity), R.id.passwordButton)
        top(activity).requireView().findViewById<View>(R.id.sendButton).performClick()
        // The snackbar shows for a few seconds only
        assertTrue(AppHost.idleUntil { AppHost.texts(activity.window.decorView).contains("Parooli muutmise juhend saadeti aadressile kati@example.com") })
        assertTrue(top(activity) is HomeFragment)
    }

    /** A second tap while the reset is on its way asks for no second one, and goes back once. */
    @Test
    fun secondTapWhileResettingGoesBackOnce() {
        AppHost.start()
        val activity = AppHost.signIn()
        click(profileTab(activity), R.id.passwordButton)
        val send = top(activity).requireView().findViewById<View>(R.id.sendButton)
        send.performClick()
        send.performClick()
        AppHost.idle()
        assertTrue(top(activity) is HomeFragment)
    }

    private fun profileTab(activity: Activity): Fragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.userProfileFragment
        AppHost.idle()
        return (top(activity) as HomeFragment).childFragmentManager.fragments.first().childFragmentManager.fragments.last()
    }

    /** Log out from the profile; the onboarding shows. */
    @Test
    fun logsOut() {
        AppHost.start()
        val activity = AppHost.signIn()
        click(profileTab(activity), R.id.logoutButton)
        assertTrue(top(activity) is OnboardingFragment)
        assertEquals(null, AppHost.texts(activity.window.decorView).find { it == activity.getString(R.string.home_dashboard_title) })
    }
}
