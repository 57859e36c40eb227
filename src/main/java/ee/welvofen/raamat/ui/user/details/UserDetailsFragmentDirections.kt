/*
 * Builds navigation targets reachable from the user details screen: book details by isbn, a user's
 * reviews by userId, and a book list by type. Each private data class pairs a destination resource
 * id with an argument Bundle, and the companion factories expose them only as NavDirections. Two
 * directions with the same argument compare equal.
 */
package ee.welvofen.raamat.ui.user.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.book.list.BookListType
import java.io.Serializable

class UserDetailsFragmentDirections private constructor() {
    private data class BookDetails(
        val isbn: String
    ) : NavDirections {
        override val actionId: Int = R.id.bookDetails

        /**
         * The getter builds a fresh Bundle on every access, so callers may change the result
         * without affecting later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("isbn", this.isbn)
                return result
            }
    }

    private data class UserReviews(
        val userId: String
    ) : NavDirections {
        override val actionId: Int = R.id.userReviews

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userId", this.userId)
                return result
            }
    }

    private data class BookList(
        val type: BookListType
    ) : NavDirections {
        override val actionId: Int = R.id.bookList

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The type is checked at runtime, with Parcelable tried before Serializable. A
                // Java enum takes the Serializable branch, and any other type throws when
                // arguments is read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(BookListType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookListType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(BookListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun bookDetails(isbn: String): NavDirections = BookDetails(isbn)

        fun userReviews(userId: String): NavDirections = UserReviews(userId)

        fun bookList(type: BookListType): NavDirections = BookList(type)
    }
}
