/*
 * Builds navigation requests for two destinations reached from search: a book details screen keyed
 * by ISBN, and a book actions screen that carries flags and an optional book type. Callers use the
 * companion factories, which return the private data classes typed as NavDirections. Each class
 * pairs a fixed action id with a Bundle built from its fields under fixed keys.
 */
package ee.welvofen.raamat.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.dashboard.UserBookType
import java.io.Serializable

class SearchFragmentDirections private constructor() {
    private data class BookActions(
        val isOpen: Boolean,
        val isFavorite: Boolean,
        val isCompleted: Boolean,
        val canOpen: Boolean,
        val userBookType: UserBookType? = null,
    ) : NavDirections {
        override val actionId = R.id.bookActions

        /**
         * Rebuilt on every read, so each caller gets a fresh Bundle that reflects the immutable
         * fields.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isOpen", this@BookActions.isOpen)
                putBoolean("isFavorite", this@BookActions.isFavorite)
                putBoolean("isCompleted", this@BookActions.isCompleted)
                putBoolean("canOpen", this@BookActions.canOpen)
                // The type check tries Parcelable first, then Serializable. If UserBookType is
                // neither, no userBookType entry is written. A null value is stored as a null
                // entry under the key.
                if (Parcelable::class.java.isAssignableFrom(UserBookType::class.java)) {
                    putParcelable("userBookType", this@BookActions.userBookType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserBookType::class.java)) {
                    putSerializable("userBookType", this@BookActions.userBookType as Serializable?)
                }
            }
    }

    private data class BookDetails(
        val isbn: String,
    ) : NavDirections {
        override val actionId = R.id.bookDetails

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("isbn", this@BookDetails.isbn)
            }
    }

    companion object {
        fun bookDetails(isbn: String): NavDirections = BookDetails(isbn)

        fun bookActions(
            isOpen: Boolean,
            isFavorite: Boolean,
            isCompleted: Boolean,
            canOpen: Boolean,
            userBookType: UserBookType? = null,
        ): NavDirections = BookActions(
            isOpen = isOpen,
            isFavorite = isFavorite,
            isCompleted = isCompleted,
            canOpen = canOpen,
            userBookType = userBookType,
        )
    }
}
