/*
 * Builds the NavDirections for the two actions that leave the book list: opening book details for
 * an ISBN, and opening the book actions screen with state flags. The private constructor means
 * callers go only through the companion factories, which return private data classes. Each of
 * these pairs an action id from R with an argument Bundle, and its keys must match the ones the
 * target destination reads.
 */
package ee.welvofen.raamat.ui.book.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.dashboard.UserBookType
import java.io.Serializable

class BookListFragmentDirections private constructor() {
    private data class BookDetails(
            val isbn: String
    ) : NavDirections {
        override val actionId: Int = R.id.bookDetails

        /**
         * Because arguments is a getter, every access builds a new Bundle from the current field
         * values.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("isbn", this.isbn)
            return result
        }
    }

    private data class BookActions(
            val isOpen: Boolean,
            val isFavorite: Boolean,
            val isCompleted: Boolean,
            val canOpen: Boolean,
            val userBookType: UserBookType?
    ) : NavDirections {
        override val actionId: Int = R.id.bookActions

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isOpen", this.isOpen)
            result.putBoolean("isFavorite", this.isFavorite)
            result.putBoolean("isCompleted", this.isCompleted)
            result.putBoolean("canOpen", this.canOpen)
            // If UserBookType is neither Parcelable nor Serializable, the "userBookType" key is
            // left out of the bundle and nothing is thrown. A null userBookType is stored as a
            // null under the key.
            if (Parcelable::class.java.isAssignableFrom(UserBookType::class.java)) {
                result.putParcelable("userBookType", this.userBookType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserBookType::class.java)) {
                result.putSerializable("userBookType", this.userBookType as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun bookDetails(isbn: String): NavDirections = BookDetails(isbn)

        /**
         * userBookType defaults to null, so callers that pass only the four flags still put the
         * key in the bundle, holding a null value.
         */
        fun bookActions(
                isOpen: Boolean,
                isFavorite: Boolean,
                isCompleted: Boolean,
                canOpen: Boolean,
                userBookType: UserBookType? = null
        ): NavDirections = BookActions(isOpen,
                isFavorite, isCompleted, canOpen, userBookType)
    }
}
