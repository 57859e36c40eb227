/*
 * Builds the NavDirections that leave the review screen. onboarding() is an action with no
 * arguments. alert() returns a private Alert whose fields become the Bundle that the alert
 * destination reads. Callers only ever get the NavDirections interface, so the key names stay
 * inside this file.
 */
package ee.welvofen.raamat.ui.book.review

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ee.welvofen.raamat.R

/**
 * Private constructor: it is used only through its companion functions.
 */
class BookReviewFragmentDirections private constructor() {
    /**
     * As a data class, two alerts with equal fields compare equal.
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
        /**
         * Every Alert goes to R.id.alert, whatever its fields.
         */
        override val actionId: Int = R.id.alert

        // @formatter:off
        @Suppress("CanBeVal")
        override val arguments: Bundle
            get() = Bundle().also {
                // A new Bundle is built on each read, and all eight keys are always written, so
                // defaults such as 0 or a null message reach the destination as real entries.
                it.putInt("requestCode", this.requestCode)
                it.putInt("iconRes", this.iconRes)
                it.putInt("iconTint", this.iconTint)
                it.putInt("titleRes", this.titleRes)
                it.putInt("messageRes", this.messageRes)
                it.putString("message", this.message)
                it.putInt("positiveButtonRes", this.positiveButtonRes)
                it.putInt("negativeButtonRes", this.negativeButtonRes)
            }
        // @formatter:on
    }

    companion object {
        fun onboarding(): NavDirections = ActionOnlyNavDirections(R.id.onboarding)

        fun alert(
            requestCode: Int,
            iconRes: Int = 0,
            iconTint: Int = 0,
            titleRes: Int = 0,
            messageRes: Int = 0,
            message: String? = null,
            positiveButtonRes: Int = 0,
            negativeButtonRes: Int = 0
        ): NavDirections =
            Alert(
                requestCode,
                iconRes,
                iconTint,
                titleRes,
                messageRes,
                message,
                positiveButtonRes,
                negativeButtonRes
            )
    }
}
