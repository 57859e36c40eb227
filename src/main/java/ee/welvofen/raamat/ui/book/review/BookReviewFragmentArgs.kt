/*
 * Holds the one required navigation argument, isbn, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isbn". The two from-functions reverse toBundle and
 * toSavedStateHandle, and each throws IllegalArgumentException when the key is absent.
 */
package ee.welvofen.raamat.ui.book.review

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookReviewFragmentArgs(
    val isbn: String
) : NavArgs {
    // @formatter:off
    fun toBundle(): Bundle = Bundle().also {
        it.putString("isbn", this.isbn)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["isbn"] = this.isbn
    }
    // @formatter:on

    companion object {
        // @formatter:off
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookReviewFragmentArgs {
            // Sets the class loader on the Bundle before any value is read from it.
            bundle.classLoader = BookReviewFragmentArgs::class.java.classLoader
            when {
                bundle.containsKey("isbn") -> {
                    // A key that is present but holds null is rejected here with its own message,
                    // apart from a missing key.
                    val isbn = bundle.getString("isbn") ?: throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value.")
                    return BookReviewFragmentArgs(isbn)
                }
                else -> throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookReviewFragmentArgs {
            when {
                savedStateHandle.contains("isbn") -> {
                    // Reading a non-String under "isbn" would fail at the cast, not with this
                    // message.
                    val isbn = savedStateHandle.get<String>("isbn") ?: throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value")
                    return BookReviewFragmentArgs(isbn)
                }
                else -> throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }
        }
        // @formatter:on
    }
}
