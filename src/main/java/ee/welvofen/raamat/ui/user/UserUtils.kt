package ee.welvofen.raamat.ui.user

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import coil.load
import ee.welvofen.raamat.R

/**
 * Joins the non-blank parts with a space; with neither part the result is empty.
 */
@Suppress("UNUSED_PARAMETER")
fun formatUserName(context: Context, firstName: String?, lastName: String?): String =
    listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

/**
 * A null url (no picture) or a failed load shows the same circle colour the layouts use.
 */
fun loadUserProfilePicture(imageView: ImageView, url: Uri?) {
    imageView.load(url) {
        placeholder(R.color.blue_200)
        error(R.color.blue_200)
        fallback(R.color.blue_200)
    }
}
