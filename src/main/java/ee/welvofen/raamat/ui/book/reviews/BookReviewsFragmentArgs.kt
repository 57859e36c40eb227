/*
 * Carries the one required "isbn" navigation argument for the book reviews screen and converts it
 * to and from a Bundle or a SavedStateHandle under the same "isbn" key. Both readers first check
 * that the key is present and then reject a stored null, throwing IllegalArgumentException in
 * either case. An instance built by either reader therefore always holds a non-null isbn. Writers
 * and readers must keep the key string identical.
 */
package ee.welvofen.raamat.ui.book.reviews

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookReviewsFragmentArgs(
        val isbn: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("isbn", this@BookReviewsFragmentArgs.isbn)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("isbn", this@BookReviewsFragmentArgs.isbn)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookReviewsFragmentArgs {
            bundle.classLoader = BookReviewsFragmentArgs::class.java.classLoader
            val __isbn : String?
            if (bundle.containsKey("isbn")) {
                __isbn = bundle.getString("isbn")
                // The key can be present with a null value, for example after putString("isbn",
                // null), and that still fails.
                if (__isbn == null) {
                    throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }
            return BookReviewsFragmentArgs(__isbn)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookReviewsFragmentArgs {
            val __isbn : String?
            if (savedStateHandle.contains("isbn")) {
                // Indexing returns null both for an absent key and for a stored null, so the
                // contains check above is what tells "missing" apart from "null".
                __isbn = savedStateHandle["isbn"]
                if (__isbn == null) {
                    throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }
            return BookReviewsFragmentArgs(__isbn)
        }
    }
}
