/*
 * Holds the dialog's single required navigation argument, the isbn string, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "isbn". The to-methods and from-methods use
 * the same key, so a round trip returns an equal object. Both readers reject a missing key and a
 * null value with IllegalArgumentException, so an open without isbn fails as soon as the arguments
 * are parsed.
 */
package ee.welvofen.raamat.ui.audioplayer.contents

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class AudioPlayerContentsDialogArgs(
    val isbn: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        return result
    }

    /**
     * Mirrors toBundle with the same "isbn" key, so fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isbn", this.isbn)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioPlayerContentsDialogArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(AudioPlayerContentsDialogArgs::class.java.classLoader)
            // The two failures are kept apart: a key that is present but holds null gets one
            // message, and a key that is absent gets another.
            val __isbn : String?
            if (bundle.containsKey("isbn")) {
                __isbn = bundle.getString("isbn")
                if (__isbn == null) {
                    throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }
            // After both checks __isbn is known to be non-null, so it can be passed to the
            // non-null constructor parameter.
            return AudioPlayerContentsDialogArgs(__isbn)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AudioPlayerContentsDialogArgs {
            // Same contract as fromBundle, with the key looked up in the handle instead of a
            // bundle.
            val __isbn : String?
            if (savedStateHandle.contains("isbn")) {
                __isbn = savedStateHandle["isbn"]
                if (__isbn == null) {
                    throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
            }
            return AudioPlayerContentsDialogArgs(__isbn)
        }
    }
}
