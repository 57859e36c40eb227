/*
 * Builds NavDirections for the onboarding screen's three outgoing actions: home, a user-login
 * device list, and an alert dialog. Callers use the companion factories, and each private data
 * class pairs a fixed action id with a Bundle of arguments. That Bundle is rebuilt on every read
 * of arguments, and the destination reads its values by these string keys.
 */
package ee.welvofen.raamat.ui.onboarding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R
import ee.welvofen.raamat.model.Device

/**
 * The private constructor keeps the class from being instantiated, so only the companion factories
 * are used.
 */
class OnboardingFragmentDirections private constructor() {
  private data class UserLoginDevices(
    val message: String,
    val devices: Array<Device>
  ) : NavDirections {
    override val actionId: Int = R.id.userLoginDevices

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        // putParcelableArray requires Device to be Parcelable.
        result.putParcelableArray("devices", this.devices)
        return result
      }
  }

  /**
   * Every key is written even at its 0 or null default, so the receiving side always finds all
   * eight keys.
   */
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
    /**
     * Home takes no arguments, so ActionOnlyNavDirections supplies just the action id.
     */
    fun home(): NavDirections = ActionOnlyNavDirections(R.id.home)

    fun userLoginDevices(message: String, devices: Array<Device>): NavDirections =
        UserLoginDevices(message, devices)

    fun alert(
      requestCode: Int,
      iconRes: Int = 0,
      iconTint: Int = 0,
      titleRes: Int = 0,
      messageRes: Int = 0,
      message: String? = null,
      positiveButtonRes: Int = 0,
      negativeButtonRes: Int = 0
    ): NavDirections = Alert(requestCode, iconRes, iconTint, titleRes, messageRes, message,
        positiveButtonRes, negativeButtonRes)
  }
}
