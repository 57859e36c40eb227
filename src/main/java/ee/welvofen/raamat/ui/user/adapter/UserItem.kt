/*
 * Maps model users to list items, copying id, both names and picture url one for one, keeping list
 * order.
 */
package ee.welvofen.raamat.ui.user.adapter

import android.net.Uri
import ee.welvofen.raamat.model.User

data class UserItem(
    val id: String,
    val firstName: String,
    val lastName: String,
    val profilePictureUrl: Uri?,
)

fun User.toItem(): UserItem = UserItem(
    id = id,
    firstName = firstName,
    lastName = lastName,
    profilePictureUrl = profilePictureUrl,
)

fun List<User>.toItems(): List<UserItem> = map { it.toItem() }
