/*
 * Holds the dialog's single fileSize argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "fileSize". Both readers throw IllegalArgumentException
 * if the key is missing or its value is null, so any instance they return holds a non-null string.
 */
package ee.welvofen.raamat.ui.book.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookDetailsDownloadConfirmDialogArgs(
    val fileSize: String
) : NavArgs {

    /**
     * Writes fileSize under the same key that fromBundle reads, so converting to a Bundle and back
     * gives an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fileSize", this.fileSize)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fileSize", this.fileSize)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookDetailsDownloadConfirmDialogArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = BookDetailsDownloadConfirmDialogArgs::class.java.classLoader
            val __fileSize : String?
            if (bundle.containsKey("fileSize")) {
                __fileSize = bundle.getString("fileSize")
                if (__fileSize == null) {
                    throw IllegalArgumentException("Argument \"fileSize\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileSize\" is missing and does not have an android:defaultValue")
            }
            return BookDetailsDownloadConfirmDialogArgs(__fileSize)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BookDetailsDownloadConfirmDialogArgs {
            // This follows the same checks as fromBundle, but reads from a SavedStateHandle.
            val __fileSize : String?
            if (savedStateHandle.contains("fileSize")) {
                __fileSize = savedStateHandle["fileSize"]
                if (__fileSize == null) {
                    throw IllegalArgumentException("Argument \"fileSize\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileSize\" is missing and does not have an android:defaultValue")
            }
            return BookDetailsDownloadConfirmDialogArgs(__fileSize)
        }
    }
}
