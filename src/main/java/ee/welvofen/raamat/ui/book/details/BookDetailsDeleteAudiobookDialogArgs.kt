/*
 * Packs and unpacks the single bookTitle argument for the audiobook deletion dialog, using
 * "bookTitle" as the key in both a Bundle and a SavedStateHandle. The two from-factories reject an
 * absent key with one error and a present but null value with another. A successfully created
 * object therefore always carries a String, possibly empty. Round-tripping through either pair of
 * methods returns an equal object.
 */
package ee.welvofen.raamat.ui.book.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookDetailsDeleteAudiobookDialogArgs(
    val bookTitle: String
) : NavArgs {
    /**
     * Builds a fresh Bundle each call, holding only the title.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookTitle", this.bookTitle)
        return result
    }

    /**
     * Builds a new handle containing just "bookTitle", which fromSavedStateHandle can read back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bookTitle", this.bookTitle)
        return result
    }

    companion object {
        /**
         * This makes it a real static member of the class, reachable from Java and reflection as
         * well as from Kotlin.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookDetailsDeleteAudiobookDialogArgs {
            // The loader is assigned first, because the bundle may still need unparcelling when
            // getString runs.
            bundle.setClassLoader(BookDetailsDeleteAudiobookDialogArgs::class.java.classLoader)
            val __bookTitle : String?
            if (bundle.containsKey("bookTitle")) {
                __bookTitle = bundle.getString("bookTitle")
                if (__bookTitle == null) {
                    throw IllegalArgumentException("Argument \"bookTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookTitle\" is missing and does not have an android:defaultValue")
            }
            return BookDetailsDeleteAudiobookDialogArgs(__bookTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            BookDetailsDeleteAudiobookDialogArgs {
            // This mirrors fromBundle's validation, but for a SavedStateHandle source.
            val __bookTitle : String?
            if (savedStateHandle.contains("bookTitle")) {
                // A key that was set to null still passes contains(), so the following null check
                // is what catches it.
                __bookTitle = savedStateHandle["bookTitle"]
                if (__bookTitle == null) {
                    throw IllegalArgumentException("Argument \"bookTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookTitle\" is missing and does not have an android:defaultValue")
            }
            return BookDetailsDeleteAudiobookDialogArgs(__bookTitle)
        }
    }
}
