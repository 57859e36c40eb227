/*
 * Drives the signed-in profile screens under Robolectric and checks each change both on screen and
 * in AppHost.server's stored account. Each test starts AppHost and signs in as maie, then reaches
 * a screen by tapping views. After each tap it calls AppHost.idle so that navigation and posted
 * work settle. Several tests also call AppHost.runWork before they read the server. The helpers
 * look up views in whatever fragment is on top of the home graph, so they act on the screen or
 * dialog that shows at the moment of the call.
 */
package ee.welvofen.raamat.ui.user

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import ee.welvofen.raamat.Activity
import ee.welvofen.raamat.AppHost
import ee.welvofen.raamat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** My profile and settings, and other readers. Signed in as the stand-in's Full account maie. */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobsTest {
    /**
     * Set by openProfile or directly by a test; until then home() and every helper built on it
     * throw, as the property is lateinit.
     */
    private lateinit var activity: Activity

    private fun home() = AppHost.home(activity)

    /** The top fragment of the home graph (a dialog when one shows). */
    private fun top(): Fragment = home().childFragmentManager.fragments.last()

    private fun <T : View> v(id: Int): T = top().requireView().findViewById(id)

    /**
     * Defaults to the top fragment's view; removesOtherDevice passes one device row so the tap
     * reaches that row's button.
     */
    private fun click(id: Int, view: View = top().requireView()) {
        view.findViewById<View>(id).performClick(); AppHost.idle()
    }

    private fun texts() = AppHost.texts(top().requireView())

    /**
     * Depth-first list of a view tree, the root first, then each child's subtree in child order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** Scrolls the screen's list until a view described as [text] shows, and taps it. */
    private fun clickDescribed(text: String) {
        val list = v<RecyclerView>(R.id.recyclerView)
        fun find() = all(list).firstOrNull { it.contentDescription == text && it.isShown }
        // At most 30 scrolls of 300 px each (9000 px), with 300 ms idle after each; once the view
        // is found the remaining rounds do nothing, and if it never shows, find()!! below throws.
        repeat(30) { if (find() == null) { list.scrollBy(0, 300); AppHost.idle(300) } }
        val view = find()!!
        (if (view.hasOnClickListeners()) view else view.parent as View).performClick()
        AppHost.idle()
    }

    private fun openProfile() {
        AppHost.start()
        activity = AppHost.signIn("maie")
        // Taps the bottom navigation item whose id is the profile fragment's id, which switches to
        // the profile tab.
        activity.findViewById<View>(R.id.userProfileFragment).performClick()
        AppHost.idle()
    }

    /**
     * Asks the server for maie's account with an empty body and parses the reply as a JSON object,
     * so assertions see what was saved, not what the screen shows.
     */
    private fun maie() = JsonParser.parseString(AppHost.server.api("maie", "GET", "account/profile", "")).asJsonObject

    @Test
    fun seesProfileAndSubscription() {
        openProfile()
        assertEquals("maie@example.com", v<TextView>(R.id.emailLabel).text.toString())
        assertEquals(activity.getString(R.string.user_profile_permission_audiobook), v<TextView>(R.id.permissionLabel).text.toString())
        assertEquals("Maie Mänd", v<TextView>(R.id.nameText).text.toString())
        val devices = v<ViewGroup>(R.id.devicesContainer)
        val rows = (0 until devices.childCount).map { devices.getChildAt(it) }
        assertEquals(maie().getAsJsonArray("devices").size(), rows.size)
        // Only the current device has no remove button
        assertEquals(1, rows.count { it.findViewById<View>(R.id.removeButton).visibility != View.VISIBLE })
        assertTrue(texts().contains("Sülearvuti"))
        // Postpaid: no payments button
        assertFalse(v<View>(R.id.paymentsButton).isShown)
    }

    @Test
    fun changesProfilePictureFromCamera() {
        openProfile()
        val pictures = File(activity.filesDir, "user_profile_picture")
        // A cancelled picker changes nothing
        click(R.id.profilePictureEditButton)
        // Returns RESULT_CANCELED with no data to the intent the button started, as if the user
        // left the picker.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, null)
        AppHost.idle()
        assertTrue(pictures.list().isNullOrEmpty())
        click(R.id.profilePictureEditButton)
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera app writes its photo to the given uri and returns without data
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(output)!!.use {
            // An 800×600 JPEG at quality 90; its longer side, 800, must be stored at 360 or less.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, null)
        AppHost.idle()
        // single() fails on zero files or on more than one, so the cancelled pick must have stored
        // nothing and this pick exactly one file.
        val stored = pictures.listFiles()!!.single()
        val size = BitmapFactory.decodeFile(stored.path).let { maxOf(it.width, it.height) }
        assertTrue("resized to $size", size <= 360)
        // The upload happens only once the queued work runs; then the server's picture URL names
        // maie's upload.
        AppHost.runWork()
        assertTrue(maie().get("profile_picture_url").asString.contains("upload-u-maie"))
    }

    @Test
    fun editsNameAndRefusesBlank() {
        openProfile()
        click(R.id.nameEditButton)
        fun save(first: String) {
            v<EditText>(R.id.firstNameField).setText(first); AppHost.idle(500)
            click(R.id.saveButton); AppHost.runWork()
        }
        v<EditText>(R.id.firstNameField).setText(" "); AppHost.idle(500)
        // A first name of only a space leaves the save button disabled, so nothing is sent.
        assertFalse(v<View>(R.id.saveButton).isEnabled)
        save("Marie")
        assertTrue(texts().contains("Marie Mänd"))
        assertEquals("Marie", maie().get("first_name").asString)
    }

    @Test
    fun removesOtherDevice() {
        openProfile()
        // isShown skips hidden remove buttons, so this row belongs to a device that can be
        // removed; its name is read before the tap.
        val row = all(v(R.id.devicesContainer)).first { it.id == R.id.removeButton && it.isShown }.parent as View
        val name = row.findViewById<TextView>(R.id.nameText).text.toString()
        click(R.id.removeButton, row)
        assertFalse(maie().getAsJsonArray("devices").any { it.asJsonObject.get("name").asString == name })
        assertFalse(texts().contains(name))
    }

    @Test
    fun setsPreferences() {
        openProfile()
        click(R.id.preferencesButton)
        // Each preference row holds its own toggle with the id switchView, so the toggle is looked
        // up inside that row.
        fun switch(id: Int) = v<View>(id).findViewById<CompoundButton>(R.id.switchView)
        assertTrue(switch(R.id.newBooksSwitch).isChecked)
        assertFalse(switch(R.id.interestingBooksSwitch).isChecked)
        switch(R.id.interestingBooksSwitch).performClick(); AppHost.runWork()
        assertTrue(switch(R.id.interestingBooksSwitch).isChecked)
        assertTrue(maie().getAsJsonObject("notifications").get("interesting_books").asBoolean)
    }

    @Test
    fun opensHelpAndTermsPages() {
        openProfile()
        val urls = listOf(R.id.helpButton, R.id.termsLink1, R.id.termsLink2, R.id.termsLink3, R.id.termsLink4).map {
            // Each tap must start one ACTION_VIEW activity; nextStartedActivity takes it off the
            // queue, so taps and reads stay paired in order.
            click(it); shadowOf(activity).nextStartedActivity.also { i -> assertEquals(Intent.ACTION_VIEW, i.action) }.dataString
        }
        // The help page has an anchor; the app terms use style 1 and the other three terms pages
        // use style 2.
        assertEquals(listOf("https://books.example/help#faq", "https://books.example/terms/app-terms?style=1",
            "https://books.example/terms/general-terms?style=2", "https://books.example/terms/privacy-principles?style=2",
            "https://books.example/terms/marketing-principles?style=2"), urls)
    }

    @Test
    fun seesReadersOfBookAndTheirPublicProfile() {
        AppHost.start()
        activity = AppHost.signIn("maie")
        clickDescribed("Väike karu")
        click(R.id.readersAllButton)
        val reader = all(top().requireView()).first { it is TextView && it.text.toString() == "Tiit Toom" }
        (reader.parent as View).performClick()
        AppHost.idle()
        // Name, top reviews, and the open, favourite and completed shelves (covers described by title)
        assertTrue(texts().containsAll(listOf("Tiit Toom", "Põnev algusest lõpuni.", "Rahulik lugemine.")))
        val covers = all(top().requireView()).filter { it.isShown }.mapNotNull { it.contentDescription?.toString() }
        assertTrue(listOf("Öine linn", "Väike karu", "Vana Tallinn", "Meri ja mänd").all { t -> covers.any { it.startsWith(t) } })
    }
}
