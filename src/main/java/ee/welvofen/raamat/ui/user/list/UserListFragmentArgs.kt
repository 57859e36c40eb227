/*
 * Carries the required isbn navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "isbn". Both factories throw IllegalArgumentException when the
 * key is absent or maps to null, so every instance they return holds a non-null isbn.
 */
package ee.welvofen.raamat.ui.user.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserListFragmentArgs(
  val isbn: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("isbn", this.isbn)
    return result
  }

  /**
   * Uses the same "isbn" key as toBundle, so either form round-trips through its matching from
   * method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isbn", this.isbn)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserListFragmentArgs {
      bundle.setClassLoader(UserListFragmentArgs::class.java.classLoader)
      val __isbn : String?
      if (bundle.containsKey("isbn")) {
        __isbn = bundle.getString("isbn")
        // A key that is present with a null value is rejected separately from a missing key, and
        // gets a distinct message.
        if (__isbn == null) {
          throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
      }
      return UserListFragmentArgs(__isbn)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserListFragmentArgs {
      val __isbn : String?
      if (savedStateHandle.contains("isbn")) {
        __isbn = savedStateHandle["isbn"]
        if (__isbn == null) {
          throw IllegalArgumentException("Argument \"isbn\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isbn\" is missing and does not have an android:defaultValue")
      }
      return UserListFragmentArgs(__isbn)
    }
  }
}
