/*
 * Immutable snapshot of the user details screen; the defaults mean no profile data and all three
 * book sections hidden and empty. Visibility flags are independent of list contents.
 */
package ee.welvofen.raamat.ui.user.details

import android.net.Uri
import ee.welvofen.raamat.ui.book.BookItem

data class UserDetailsState(
    val userProfilePictureUrl: Uri? = null,
    val userName: String? = null,
    val lastName: String? = null,
    val isOpenBooksVisible: Boolean = false,
    val openBooks: List<BookItem> = listOf(),
    val isCompletedBooksVisible: Boolean = false,
    val completedBooks: List<BookItem> = listOf(),
    val isFavoriteBooksVisible: Boolean = false,
    val favoriteBooks: List<BookItem> = listOf()
)
