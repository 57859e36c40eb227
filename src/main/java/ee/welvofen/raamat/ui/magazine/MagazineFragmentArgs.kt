package ee.welvofen.raamat.ui.magazine

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * fromSavedStateHandle throws IllegalArgumentException when "id" (the nav graph's argument of the
 * magazine destination) is absent or holds null.
 */
data class MagazineFragmentArgs(
  val id: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MagazineFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return MagazineFragmentArgs(__id)
    }
  }
}
