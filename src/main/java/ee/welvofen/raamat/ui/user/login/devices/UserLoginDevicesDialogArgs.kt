/*
 * Holds the dialog's two required arguments, a message and an array of devices. It converts them
 * to and from a Bundle or a SavedStateHandle under the keys "message" and "devices". Both from
 * methods check each key in turn and throw IllegalArgumentException when a key is absent or holds
 * null. A caller therefore gets either a complete object or an exception.
 */
package ee.welvofen.raamat.ui.user.login.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ee.welvofen.raamat.model.Device
import kotlin.jvm.JvmStatic

data class UserLoginDevicesDialogArgs(
    val message: String,
    val devices: Array<Device>
) : NavArgs {
    fun toBundle() = Bundle().apply {
        this.putString("message", this@UserLoginDevicesDialogArgs.message)
        this.putParcelableArray("devices", devices)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("message", this@UserLoginDevicesDialogArgs.message)
        set("devices", devices)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserLoginDevicesDialogArgs {
            // The class loader is set before reading so the Parcelable Device entries in the array
            // can be unmarshalled.
            bundle.classLoader = UserLoginDevicesDialogArgs::class.java.classLoader
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
                if (__message == null) {
                    // For example, a bundle built with putString("message", null) contains the key
                    // but reads back null, so it fails here rather than in the missing-key branch.
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __devices : Array<Device>?
            if (bundle.containsKey("devices")) {
                val devices = bundle.getParcelableArray("devices")
                // getParcelableArray yields an Array<Parcelable>, so each element is cast to
                // Device, and a non-Device element would throw ClassCastException. An empty array
                // passes and gives an empty devices array.
                __devices = devices?.map { it as Device }?.toTypedArray()
                if (__devices == null) {
                    throw IllegalArgumentException("Argument \"devices\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devices\" is missing and does not have an android:defaultValue")
            }
            return UserLoginDevicesDialogArgs(__message, __devices)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
 UserLoginDevicesDialogArgs {
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __devices : Array<Device>?
            if (savedStateHandle.contains("devices")) {
                // The array is read as Array<Parcelable> and cast element by element, as in
                // fromBundle, while toSavedStateHandle stores the Array<Device> directly under the
                // same key.
                val devices = savedStateHandle.get<Array<Parcelable>>("devices")
                __devices = devices?.map { it as Device }?.toTypedArray()
                if (__devices == null) {
                    throw IllegalArgumentException("Argument \"devices\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devices\" is missing and does not have an android:defaultValue")
            }
            return UserLoginDevicesDialogArgs(__message, __devices)
        }
    }
}
