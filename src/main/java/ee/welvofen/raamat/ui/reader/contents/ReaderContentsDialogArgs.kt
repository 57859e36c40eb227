/*
 * Carries the single required isbn argument for the contents dialog and converts it to and from a
 * Bundle or a SavedStateHandle, both under the key "isbn". Both factory methods throw
 * IllegalArgumentException when the key is absent or holds null, so every instance they build has
 * a non-null isbn.
 */
package ee.welvofen.raamat.ui.reader.contents

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ReaderContentsDialogArgs(
  val isbn: String,
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("isbn", this.isbn)
    return result
  }

  /**
   * Writes the same key that fromSavedStateHandle reads, so the two round-trip.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isbn"] = this.isbn
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReaderContentsDialogArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = ReaderContentsDialogArgs::class.java.classLoader
      val __isbn : String?
      if (bundle.containsKey("isbn")) {
        __isbn = bundle.getString("isbn")
        if (__isbn == null) {
          throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
      }
      return ReaderContentsDialogArgs(__isbn)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReaderContentsDialogArgs {
      val __isbn : String?
      if (savedStateHandle.contains("isbn")) {
        __isbn = savedStateHandle["isbn"]
        if (__isbn == null) {
          throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
      }
      return ReaderContentsDialogArgs(__isbn)
    }
  }
}
