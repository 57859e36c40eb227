/*
 * Builds the NavDirections the audio player screen navigates with. Each companion factory pairs a
 * destination id with a Bundle of that destination's arguments. Settings and onboarding take no
 * arguments, contents and bookReview pass an isbn, and alert passes a request code plus optional
 * icon, title, message and button values.
 */
package ee.welvofen.raamat.ui.audioplayer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R

/**
 * The private constructor and private holder classes leave the companion factories as the only way
 * to get these directions.
 */
class AudioPlayerFragmentDirections private constructor() {
  private data class Contents(
    val isbn: String
  ) : NavDirections {
    override val actionId: Int = R.id.contents

    /**
     * Builds a new Bundle on each read from this immutable instance, so callers cannot change the
     * stored values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        return result
      }
  }

  /**
   * Every Int field defaults to 0 and message defaults to null. All eight keys are put into the
   * bundle even when left at their defaults, so the receiver reads 0 or null instead of finding a
   * missing key.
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

  private data class BookReview(
    val isbn: String
  ) : NavDirections {
    override val actionId: Int = R.id.bookReview

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        return result
      }
  }

  companion object {
    fun settings(): NavDirections = ActionOnlyNavDirections(R.id.settings)

    fun contents(isbn: String): NavDirections = Contents(isbn)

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

    fun bookReview(isbn: String): NavDirections = BookReview(isbn)

    fun onboarding(): NavDirections = ActionOnlyNavDirections(R.id.onboarding)
  }
}
