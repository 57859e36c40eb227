/*
 * Carries the two optional name strings into the name dialog. It converts them to and from a
 * Bundle or a SavedStateHandle under the keys "firstName" and "lastName". Both readers require
 * each key to be present but accept a null value under it.
 */
package ee.welvofen.raamat.ui.user.profile.name

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserProfileNameDialogArgs(
    val firstName: String?,
    val lastName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("firstName", this.firstName)
        result.set("lastName", this.lastName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileNameDialogArgs {
            bundle.classLoader = UserProfileNameDialogArgs::class.java.classLoader
            // containsKey tells a missing key apart from a key stored as null. A bundle from
            // toBundle with firstName = null passes this check and yields a null firstName.
            if (!bundle.containsKey("firstName")) {
                // An absent key throws IllegalArgumentException instead of defaulting to null.
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val firstName : String? = bundle.getString("firstName")
            if (!bundle.containsKey("lastName")) {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            val lastName : String? = bundle.getString("lastName")
            return UserProfileNameDialogArgs(firstName, lastName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserProfileNameDialogArgs {
            // Same presence rule as fromBundle. Because firstName is checked first, a handle
            // missing both keys reports firstName.
            if (!savedStateHandle.contains("firstName")) {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val firstName : String? = savedStateHandle["firstName"]
            if (!savedStateHandle.contains("lastName")) {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            val lastName : String? = savedStateHandle["lastName"]
            return UserProfileNameDialogArgs(firstName, lastName)
        }
    }
}
