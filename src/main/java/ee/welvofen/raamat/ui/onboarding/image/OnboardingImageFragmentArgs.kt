/*
 * Holds the three resource ids for an onboarding image page and converts them to and from a Bundle
 * or a SavedStateHandle under the keys imageRes, titleRes and bodyRes. Every field defaults to 0,
 * and both read paths turn an absent key into 0 rather than an error, so a Bundle holding only
 * titleRes = 5 yields (0, 5, 0).
 */
package ee.welvofen.raamat.ui.onboarding.image

import android.os.Bundle
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingImageFragmentArgs(
    @RawRes val imageRes: Int = 0,
    @StringRes val titleRes: Int = 0,
    @StringRes val bodyRes: Int = 0,
) : NavArgs {
    /**
     * All three keys are written, zeros included, so fromBundle reads back exactly these values.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("imageRes", this.imageRes)
        result.putInt("titleRes", this.titleRes)
        result.putInt("bodyRes", this.bodyRes)
        return result
    }

    /**
     * The keys match those fromSavedStateHandle checks, so a round trip gives an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["imageRes"] = this.imageRes
        result["titleRes"] = this.titleRes
        result["bodyRes"] = this.bodyRes
        return result
    }

    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingImageFragmentArgs {
            // The class loader is set before any read, as Bundle uses it when unparceling stored
            // values.
            bundle.classLoader = OnboardingImageFragmentArgs::class.java.classLoader
            val __imageRes: Int
            if (bundle.containsKey("imageRes")) {
                __imageRes = bundle.getInt("imageRes")
            } else {
                __imageRes = 0
            }
            val __titleRes: Int
            if (bundle.containsKey("titleRes")) {
                __titleRes = bundle.getInt("titleRes")
            } else {
                __titleRes = 0
            }
            val __bodyRes: Int
            if (bundle.containsKey("bodyRes")) {
                __bodyRes = bundle.getInt("bodyRes")
            } else {
                __bodyRes = 0
            }
            return OnboardingImageFragmentArgs(__imageRes, __titleRes, __bodyRes)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingImageFragmentArgs {
            // The value is read as nullable because SavedStateHandle lookups return Int?. A key
            // that is present but mapped to null throws, while a missing key falls back to 0.
            val __imageRes : Int?
            if (savedStateHandle.contains("imageRes")) {
                __imageRes = savedStateHandle["imageRes"]
                if (__imageRes == null) {
                    throw IllegalArgumentException("Argument \"imageRes\" of type reference does not support null values")
                }
            } else {
                __imageRes = 0
            }
            val __titleRes : Int?
            if (savedStateHandle.contains("titleRes")) {
                __titleRes = savedStateHandle["titleRes"]
                if (__titleRes == null) {
                    throw IllegalArgumentException("Argument \"titleRes\" of type reference does not support null values")
                }
            } else {
                __titleRes = 0
            }
            val __bodyRes : Int?
            if (savedStateHandle.contains("bodyRes")) {
                __bodyRes = savedStateHandle["bodyRes"]
                if (__bodyRes == null) {
                    throw IllegalArgumentException("Argument \"bodyRes\" of type reference does not support null values")
                }
            } else {
                __bodyRes = 0
            }
            return OnboardingImageFragmentArgs(__imageRes, __titleRes, __bodyRes)
        }
    }
}
