/*
 * Builds NavDirections for leaving the home screen. The companion factories return one of two
 * kinds: an ActionOnlyNavDirections holding only a destination id, or a private data class that
 * packs its fields into a Bundle. Bundle keys are fixed string literals such as isbn and
 * isPreview.
 */
package ee.welvofen.raamat.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R

class HomeFragmentDirections private constructor() {
  /**
   * The reader route takes both arguments explicitly; unlike audioPlayer, isPreview has no default
   * here.
   */
  private data class ActionHomeFragmentToReaderFragment(
    public val isbn: String,
    public val isPreview: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_readerFragment

    /**
     * The getter builds a new Bundle on every access, so callers never share one. For example,
     * isbn "x" with isPreview true gives two entries.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        result.putBoolean("isPreview", this.isPreview)
        return result
      }
  }

  private data class AudioPlayer(
    public val isbn: String,
    public val isPreview: Boolean = false,
    public val shouldShowEndMessage: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.audioPlayer

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        result.putBoolean("isPreview", this.isPreview)
        result.putBoolean("shouldShowEndMessage", this.shouldShowEndMessage)
        return result
      }
  }

  private data class BookReview(
    public val isbn: String
  ) : NavDirections {
    public override val actionId: Int = R.id.bookReview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        return result
      }
  }

  public companion object {
    /**
     * Routes built this way carry no arguments.
     */
    public fun onboarding(): NavDirections = ActionOnlyNavDirections(R.id.onboarding)

    public fun userLoginMarketing(): NavDirections =
        ActionOnlyNavDirections(R.id.userLoginMarketing)

    public fun userLoginProfile(): NavDirections = ActionOnlyNavDirections(R.id.userLoginProfile)

    /**
     * These defaults match AudioPlayer's, so audioPlayer(isbn) writes isPreview and
     * shouldShowEndMessage as false. All three keys are always put in the Bundle.
     */
    public fun audioPlayer(
      isbn: String,
      isPreview: Boolean = false,
      shouldShowEndMessage: Boolean = false
    ): NavDirections = AudioPlayer(isbn, isPreview, shouldShowEndMessage)

    public fun bookReview(isbn: String): NavDirections = BookReview(isbn)

    public fun userProfilePassword(): NavDirections = ActionOnlyNavDirections(R.id.userProfilePassword)

    public fun actionHomeFragmentToReaderFragment(isbn: String, isPreview: Boolean):
        NavDirections = ActionHomeFragmentToReaderFragment(isbn, isPreview)
  }
}
