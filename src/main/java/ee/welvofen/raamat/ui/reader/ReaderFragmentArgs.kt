/*
 * Holds the reader screen's two arguments, an isbn string and a preview flag, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "isbn" and "isPreview". Both readers
 * require both keys and throw IllegalArgumentException when one is missing or, for isbn, null. As
 * a result, toBundle followed by fromBundle gives back an equal value.
 */
package ee.welvofen.raamat.ui.reader

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReaderFragmentArgs(
    val isbn: String,
    val isPreview: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("isbn", this.isbn)
        __outBundle.putBoolean("isPreview", this.isPreview)
        return __outBundle
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle reads back what this produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["isbn"] = this.isbn
        __outSavedStateHandle["isPreview"] = this.isPreview
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReaderFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel with this class's
            // loader.
            bundle.classLoader = ReaderFragmentArgs::class.java.classLoader
            val __isbn : String?
            if (bundle.containsKey("isbn")) {
                __isbn = bundle.getString("isbn")
                if (__isbn == null) {
                    throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }
            val __isPreview : Boolean
            if (bundle.containsKey("isPreview")) {
                // getBoolean alone cannot tell a stored false from a missing key, so the
                // containsKey check above is what makes the flag required.
                __isPreview = bundle.getBoolean("isPreview")
            } else {
                throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
            }
            return ReaderFragmentArgs(__isbn, __isPreview)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReaderFragmentArgs {
            val __isbn : String?
            if (savedStateHandle.contains("isbn")) {
                __isbn = savedStateHandle["isbn"]
                if (__isbn == null) {
                    throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }
            val __isPreview : Boolean?
            if (savedStateHandle.contains("isPreview")) {
                __isPreview = savedStateHandle["isPreview"]
                // Unlike the Bundle path, the handle can hold a boxed null under the key, and that
                // is rejected here, while a stored false passes.
                if (__isPreview == null) {
                    throw IllegalArgumentException("Argument \"isPreview\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
            }
            return ReaderFragmentArgs(__isbn, __isPreview)
        }
    }
}
