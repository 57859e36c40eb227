/*
 * Builds the navigation actions the profile screen can take, each a NavDirections pairing an
 * action id with an argument Bundle. Private data classes carry typed arguments for the name
 * editor and the alert. Preferences and voucher need no arguments, so they use
 * ActionOnlyNavDirections. Because the constructor and the data classes are private, the companion
 * functions are the only way to obtain these directions.
 */
package ee.welvofen.raamat.ui.user.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R

class UserProfileFragmentDirections private constructor() {
  private data class UserProfileName(
    val firstName: String?,
    val lastName: String?
  ) : NavDirections {
    override val actionId: Int = R.id.userProfileName

    /**
     * Computed on every read and returns a new Bundle each time. Null names are stored as null
     * string entries under their keys.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("firstName", this.firstName)
      result.putString("lastName", this.lastName)
      return result
    }
  }

  private data class Alert(
    val requestCode: Int,
    val iconRes: Int = 0,
    val iconTint: Int = 0,
    val titleRes: Int = 0,
    val messageRes: Int = 0,
    val message: String? = null,
    val positiveButtonRes: Int = 0,
    val negativeButtonRes: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.alert

    /**
     * All eight keys are always written, so fields the caller leaves unset arrive as their
     * defaults: 0, or null for message.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("requestCode", this.requestCode)
      result.putInt("iconRes", this.iconRes)
      result.putInt("iconTint", this.iconTint)
      result.putInt("titleRes", this.titleRes)
      result.putInt("messageRes", this.messageRes)
      result.putString("message", this.message)
      result.putInt("positiveButtonRes", this.positiveButtonRes)
      result.putInt("negativeButtonRes", this.negativeButtonRes)
      return result
    }
  }

  companion object {
    fun userProfileName(firstName: String?, lastName: String?): NavDirections =
        UserProfileName(firstName, lastName)

    /**
     * The defaults match Alert's, so callers name only the fields they need.
     * onUserProfileVoucherResult, for example, leaves iconTint and negativeButtonRes at 0 and
     * message at null.
     */
    fun alert(
      requestCode: Int,
      iconRes: Int = 0,
      iconTint: Int = 0,
      titleRes: Int = 0,
      messageRes: Int = 0,
      message: String? = null,
      positiveButtonRes: Int = 0,
      negativeButtonRes: Int = 0
    ): NavDirections = Alert(
        requestCode,
        iconRes,
        iconTint,
        titleRes,
        messageRes,
        message,
        positiveButtonRes,
        negativeButtonRes
    )

    fun userProfilePreferences(): NavDirections =
        ActionOnlyNavDirections(R.id.userProfilePreferences)

    fun userProfileVoucher(): NavDirections = ActionOnlyNavDirections(R.id.userProfileVoucher)
  }
}
