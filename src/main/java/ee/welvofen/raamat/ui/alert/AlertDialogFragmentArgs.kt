/*
 * Carries the eight arguments an alert dialog destination receives and converts them to and from a
 * Bundle or a SavedStateHandle. The two writers store every property under a key spelled exactly
 * like the property name, and the two readers look up those same keys, so a key renamed in one
 * method must be renamed in all four. Only requestCode is required: a reader given a container
 * without it throws IllegalArgumentException, while each other Int falls back to 0 and message to
 * null. These fallbacks equal the constructor defaults, so an object built with only requestCode
 * survives either round trip unchanged.
 */
package ee.welvofen.raamat.ui.alert

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every optional Int defaults to 0 and message to null, the same values the readers substitute for
 * an absent key, which keeps construction and deserialization consistent.
 */
data class AlertDialogFragmentArgs(
    val requestCode: Int,
    val iconRes: Int = 0,
    val iconTint: Int = 0,
    val titleRes: Int = 0,
    val messageRes: Int = 0,
    val message: String? = null,
    val positiveButtonRes: Int = 0,
    val negativeButtonRes: Int = 0,
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        @Suppress("DEPRECATION")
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

    @Suppress("CanBeVal")
    fun toSavedStateHandle(): SavedStateHandle {
        @Suppress("DEPRECATION")
        val result = SavedStateHandle()
        result.set("requestCode", this.requestCode)
        result.set("iconRes", this.iconRes)
        result.set("iconTint", this.iconTint)
        result.set("titleRes", this.titleRes)
        result.set("messageRes", this.messageRes)
        result.set("message", this.message)
        result.set("positiveButtonRes", this.positiveButtonRes)
        result.set("negativeButtonRes", this.negativeButtonRes)
        return result
    }

    @Suppress("BinaryOperationInTimber")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDialogFragmentArgs {
            // The class loader is set before any value is read, so any unmarshalling done by the
            // reads below uses this class's loader.
            bundle.classLoader = AlertDialogFragmentArgs::class.java.classLoader
            val __requestCode : Int
            // requestCode has no fallback value, so any navigation to this destination must supply
            // it or reading the arguments fails here.
            if (bundle.containsKey("requestCode")) {
                __requestCode = bundle.getInt("requestCode")
            } else {
                throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
            }
            val __iconRes : Int
            if (bundle.containsKey("iconRes")) {
                __iconRes = bundle.getInt("iconRes")
            } else {
                __iconRes = 0
            }
            val __iconTint : Int
            if (bundle.containsKey("iconTint")) {
                __iconTint = bundle.getInt("iconTint")
            } else {
                __iconTint = 0
            }
            val __titleRes : Int
            if (bundle.containsKey("titleRes")) {
                __titleRes = bundle.getInt("titleRes")
            } else {
                __titleRes = 0
            }
            val __messageRes : Int
            if (bundle.containsKey("messageRes")) {
                __messageRes = bundle.getInt("messageRes")
            } else {
                __messageRes = 0
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                __message = null
            }
            val __positiveButtonRes : Int
            if (bundle.containsKey("positiveButtonRes")) {
                __positiveButtonRes = bundle.getInt("positiveButtonRes")
            } else {
                __positiveButtonRes = 0
            }
            val __negativeButtonRes : Int
            if (bundle.containsKey("negativeButtonRes")) {
                __negativeButtonRes = bundle.getInt("negativeButtonRes")
            } else {
                __negativeButtonRes = 0
            }
            return AlertDialogFragmentArgs(__requestCode, __iconRes, __iconTint, __titleRes, __messageRes, __message,
                    __positiveButtonRes, __negativeButtonRes)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertDialogFragmentArgs {
            // Unlike a Bundle, a SavedStateHandle can hold a key whose value is null, so each Int
            // argument is checked twice: an absent key falls back to its default, but a present
            // null throws.
            val __requestCode : Int?
            if (savedStateHandle.contains("requestCode")) {
                __requestCode = savedStateHandle["requestCode"]
                if (__requestCode == null) {
                    throw IllegalArgumentException("Argument \"requestCode\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
            }
            val __iconRes : Int?
            if (savedStateHandle.contains("iconRes")) {
                __iconRes = savedStateHandle["iconRes"]
                // A stored null is rejected even though an absent key would have defaulted to 0,
                // so clearing a value must remove the key rather than set it to null.
                if (__iconRes == null) {
                    throw IllegalArgumentException("Argument \"iconRes\" of type reference does not support null values")
                }
            } else {
                __iconRes = 0
            }
            val __iconTint : Int?
            if (savedStateHandle.contains("iconTint")) {
                __iconTint = savedStateHandle["iconTint"]
                if (__iconTint == null) {
                    throw IllegalArgumentException("Argument \"iconTint\" of type integer does not support null values")
                }
            } else {
                __iconTint = 0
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
            val __messageRes : Int?
            if (savedStateHandle.contains("messageRes")) {
                __messageRes = savedStateHandle["messageRes"]
                if (__messageRes == null) {
                    throw IllegalArgumentException("Argument \"messageRes\" of type reference does not support null values")
                }
            } else {
                __messageRes = 0
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
            } else {
                __message = null
            }
            val __positiveButtonRes : Int?
            if (savedStateHandle.contains("positiveButtonRes")) {
                __positiveButtonRes = savedStateHandle["positiveButtonRes"]
                if (__positiveButtonRes == null) {
                    throw IllegalArgumentException("Argument \"positiveButtonRes\" of type reference does not support null values")
                }
            } else {
                __positiveButtonRes = 0
            }
            val __negativeButtonRes : Int?
            if (savedStateHandle.contains("negativeButtonRes")) {
                __negativeButtonRes = savedStateHandle["negativeButtonRes"]
                if (__negativeButtonRes == null) {
                    throw IllegalArgumentException("Argument \"negativeButtonRes\" of type reference does not support null values")
                }
            } else {
                __negativeButtonRes = 0
            }
            // By this point every Int local has been checked for null or given its default, so the
            // constructor receives non-null values.
            return AlertDialogFragmentArgs(__requestCode, __iconRes, __iconTint, __titleRes, __messageRes, __message,
                    __positiveButtonRes, __negativeButtonRes)
        }
    }
}
