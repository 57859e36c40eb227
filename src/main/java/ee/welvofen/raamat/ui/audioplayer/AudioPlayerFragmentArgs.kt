/*
 * Holds the audio player screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "isbn", "isPreview" and "shouldShowEndMessage". toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so each key must be
 * spelled the same on both sides. The isbn is required and must not be null. Both flags fall back
 * to false when their key is absent.
 */
package ee.welvofen.raamat.ui.audioplayer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AudioPlayerFragmentArgs(
  val isbn: String,
  val isPreview: Boolean = false,
  val shouldShowEndMessage: Boolean = false
) : NavArgs {
  /**
   * Writes all three keys every time, so fromBundle on the result finds each one and uses none of
   * its defaults.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("isbn", this.isbn)
    result.putBoolean("isPreview", this.isPreview)
    result.putBoolean("shouldShowEndMessage", this.shouldShowEndMessage)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isbn", this.isbn)
    result.set("isPreview", this.isPreview)
    result.set("shouldShowEndMessage", this.shouldShowEndMessage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AudioPlayerFragmentArgs {
      // Sets this class's loader before any value is read, which Bundle needs in order to unparcel
      // custom types.
      bundle.setClassLoader(AudioPlayerFragmentArgs::class.java.classLoader)
      val __isbn : String?
      if (bundle.containsKey("isbn")) {
        __isbn = bundle.getString("isbn")
        // A key that is present but holds null fails just like a missing key, so the returned isbn
        // is never null.
        if (__isbn == null) {
          throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
      }
      val __isPreview : Boolean
      // A missing flag falls back to false. For example, a bundle holding only isbn "X" yields
      // AudioPlayerFragmentArgs("X", false, false).
      if (bundle.containsKey("isPreview")) {
        __isPreview = bundle.getBoolean("isPreview")
      } else {
        __isPreview = false
      }
      val __shouldShowEndMessage : Boolean
      if (bundle.containsKey("shouldShowEndMessage")) {
        __shouldShowEndMessage = bundle.getBoolean("shouldShowEndMessage")
      } else {
        __shouldShowEndMessage = false
      }
      return AudioPlayerFragmentArgs(__isbn, __isPreview, __shouldShowEndMessage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AudioPlayerFragmentArgs {
      val __isbn : String?
      if (savedStateHandle.contains("isbn")) {
        __isbn = savedStateHandle["isbn"]
        if (__isbn == null) {
          throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle's getter can return null. Unlike the Bundle path, a
      // flag stored as an explicit null throws here instead of becoming false.
      val __isPreview : Boolean?
      if (savedStateHandle.contains("isPreview")) {
        __isPreview = savedStateHandle["isPreview"]
        if (__isPreview == null) {
          throw IllegalArgumentException("Argument \"isPreview\" of type boolean does not support null values")
        }
      } else {
        // The key is absent, so this uses the same false default as the constructor.
        __isPreview = false
      }
      val __shouldShowEndMessage : Boolean?
      if (savedStateHandle.contains("shouldShowEndMessage")) {
        __shouldShowEndMessage = savedStateHandle["shouldShowEndMessage"]
        if (__shouldShowEndMessage == null) {
          throw IllegalArgumentException("Argument \"shouldShowEndMessage\" of type boolean does not support null values")
        }
      } else {
        __shouldShowEndMessage = false
      }
      return AudioPlayerFragmentArgs(__isbn, __isPreview, __shouldShowEndMessage)
    }
  }
}
