/*
 * Carries the one required userId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, using the same "userId" key both ways. The two factories check that the key is
 * present and that its value is non-null, and throw IllegalArgumentException otherwise. So any
 * instance they return always holds a userId.
 */
package ee.welvofen.raamat.ui.user.reviews

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UserReviewsFragmentArgs(
  val userId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["userId"] = this.userId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserReviewsFragmentArgs {
      // Sets the loader the bundle uses to unparcel its values, before the key is read.
      bundle.setClassLoader(UserReviewsFragmentArgs::class.java.classLoader)
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return UserReviewsFragmentArgs(__userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserReviewsFragmentArgs {
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two failures give different messages.
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return UserReviewsFragmentArgs(__userId)
    }
  }
}
