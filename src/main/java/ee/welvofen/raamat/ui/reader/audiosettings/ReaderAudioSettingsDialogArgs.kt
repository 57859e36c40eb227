/*
 * Holds the dialog's one required navigation argument, language, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "language". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so any instance they
 * return has a non-null language.
 */
package ee.welvofen.raamat.ui.reader.audiosettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReaderAudioSettingsDialogArgs(val language: String) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("language", language)
        return bundle
    }

    /**
     * Uses the same key as toBundle, so fromSavedStateHandle can read back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        handle.set("language", language)
        return handle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReaderAudioSettingsDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ReaderAudioSettingsDialogArgs::class.java.classLoader)
            // The missing-key check is separate from the null check below, so a key that is
            // present but holds null gets its own error message.
            if (!bundle.containsKey("language")) {
                throw IllegalArgumentException("Required argument \"language\" is missing and does not have an android:defaultValue")
            }
            val language = bundle.getString("language")
                ?: throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value.")
            return ReaderAudioSettingsDialogArgs(language)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReaderAudioSettingsDialogArgs {
            // Follows the same rules as fromBundle: a missing key and a null value each throw
            // IllegalArgumentException.
            if (!savedStateHandle.contains("language")) {
                throw IllegalArgumentException("Required argument \"language\" is missing and does not have an android:defaultValue")
            }
            val language = savedStateHandle.get<String>("language")
                ?: throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value")
            return ReaderAudioSettingsDialogArgs(language)
        }
    }
}
