/*
 * Builds the navigation action to user details. userDetails wraps the id in a private
 * NavDirections whose action is R.id.userDetails and whose arguments bundle holds the id under
 * "userId".
 */
package ee.welvofen.raamat.ui.user.list

import android.os.Bundle
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R

class UserListFragmentDirections private constructor() {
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
