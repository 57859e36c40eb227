/*
 * Holds a user's id, name parts and optional picture, with a derived display name.
 */
package ee.welvofen.raamat.model

import android.net.Uri

data class User(
    val id: String,
    val firstName: String,
    val lastName: String,
    val profilePictureUrl: Uri?,
) {
    /**
     * Both names empty gives " ", trimmed to "" and so null; "Ann" with "" gives "Ann".
     */
    val name: String? = (firstName + " " + lastName)
            .trim()
            .takeIf { it.isNotEmpty() }
}
