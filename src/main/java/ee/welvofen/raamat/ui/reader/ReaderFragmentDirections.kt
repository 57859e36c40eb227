/*
 * Builds the navigation directions the reader screen can take: each companion function returns a
 * NavDirections whose action id picks the destination and whose arguments Bundle carries its
 * parameters. Destinations without parameters use ActionOnlyNavDirections with empty arguments.
 * The others are private data classes, so callers reach them only through the companion functions.
 * Each arguments getter builds a new Bundle on every read from the object's immutable fields.
 */
package ee.welvofen.raamat.ui.reader

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ee.welvofen.raamat.R

/**
 * The private constructor keeps the class from being created from outside, which leaves the
 * companion as the only entry point.
 */
class ReaderFragmentDirections private constructor() {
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
         * Every field goes into the bundle, defaults included, so a receiver sees 0 for an unset
         * resource id and a null message instead of a missing key.
         */
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putInt("requestCode", this.requestCode)
                __result.putInt("iconRes", this.iconRes)
                __result.putInt("iconTint", this.iconTint)
                __result.putInt("titleRes", this.titleRes)
                __result.putInt("messageRes", this.messageRes)
                __result.putString("message", this.message)
                __result.putInt("positiveButtonRes", this.positiveButtonRes)
                __result.putInt("negativeButtonRes", this.negativeButtonRes)
                return __result
            }
    }

    private data class BookReview(
        val isbn: String
    ) : NavDirections {
        override val actionId: Int = R.id.bookReview

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("isbn", this.isbn)
                return __result
            }
    }

    private data class AudioSettings(
        val language: String
    ) : NavDirections {
        override val actionId: Int = R.id.audioSettings

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("language", this.language)
                return __result
            }
    }

    companion object {
        fun readerSettings(): NavDirections = ActionOnlyNavDirections(R.id.readerSettings)

        fun audioSettings(language: String): NavDirections = AudioSettings(language)

        fun bookmarks(): NavDirections = ActionOnlyNavDirections(R.id.bookmarks)

        fun readerContent(isbn: String): NavDirections = ReaderContent(isbn)

        /**
         * Only requestCode is required: for example, alert(7) yields a bundle with requestCode 7,
         * every other int set to 0 and message null.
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
        ): NavDirections = Alert(requestCode, iconRes, iconTint, titleRes, messageRes, message,
                positiveButtonRes, negativeButtonRes)

        fun bookReview(isbn: String): NavDirections = BookReview(isbn)

        fun onboarding(): NavDirections = ActionOnlyNavDirections(R.id.onboarding)
    }

    private data class ReaderContent(
        val isbn: String
    ) : NavDirections {
        override val actionId: Int = R.id.readerContent

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("isbn", this.isbn)
                return __result
            }
    }
}
