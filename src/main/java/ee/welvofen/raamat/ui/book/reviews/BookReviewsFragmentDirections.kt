/*
 * Builds navigation actions leading away from the reviews screen. The private constructor and
 * private UserDetails leave the companion's userDetails as the only entry point, and it returns a
 * plain NavDirections.
 */
package ee.welvofen.raamat.ui.book.reviews

import android.os.Bundle
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R

class BookReviewsFragmentDirections private constructor() {
  private data class UserDetails(
    val userId: String
  ) : NavDirections {
    override val actionId: Int = R.id.userDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
      }
  }

  companion object {
    fun userDetails(userId: String): NavDirections = UserDetails(userId)
  }
}
