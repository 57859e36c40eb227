/*
 * Builds the navigation action from the user reviews screen to book details, putting the isbn into
 * the action's argument Bundle under the "isbn" key.
 */
package ee.welvofen.raamat.ui.user.reviews

import android.os.Bundle
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R

class UserReviewsFragmentDirections private constructor() {
  private data class BookDetails(
    public val isbn: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.bookDetails

    /**
     * A new Bundle is built on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        return result
      }
  }

  public companion object {
    public fun bookDetails(isbn: String): NavDirections = BookDetails(isbn)
  }
}
