/*
 * Holds the single required isbn navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isbn". The to* and from* methods must use the same key. A
 * missing or null value is rejected with IllegalArgumentException rather than defaulted, so every
 * instance read back holds a non-null isbn.
 */
package ee.welvofen.raamat.ui.book.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookDetailsFragmentArgs(
    val isbn: String
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("isbn", this@BookDetailsFragmentArgs.isbn)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("isbn", this@BookDetailsFragmentArgs.isbn)
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BookDetailsFragmentArgs {
            // The class loader is set before reading so that values stored in the bundle resolve
            // against this app's classes.
            bundle.classLoader = BookDetailsFragmentArgs::class.java.classLoader
            // The key is checked first so that an absent key and a key stored with null each raise
            // their own error message.
            val isbn: String = if (bundle.containsKey("isbn")) {
                bundle.getString("isbn") ?: throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }

            return BookDetailsFragmentArgs(isbn)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookDetailsFragmentArgs {
            val isbn: String = if (savedStateHandle.contains("isbn")) {
                savedStateHandle.get<String?>("isbn") ?: throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }

            return BookDetailsFragmentArgs(isbn)
        }
    }
}
