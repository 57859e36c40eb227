/*
 * Carries four required boolean flags and an optional UserBookType to a dialog destination as
 * navigation arguments. An instance is written out with toBundle or toSavedStateHandle and rebuilt
 * with fromBundle or fromSavedStateHandle. All four methods use the same string keys, so renaming
 * a key in one of them breaks the round trip. Reading back throws IllegalArgumentException when
 * any boolean key is absent, while an absent userBookType becomes null.
 */
package ee.welvofen.raamat.ui.book.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ee.welvofen.raamat.ui.dashboard.UserBookType
import java.io.Serializable

data class BookActionsDialogArgs(
    val isOpen: Boolean,
    val isFavorite: Boolean,
    val isCompleted: Boolean,
    val canOpen: Boolean,
    val userBookType: UserBookType? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isOpen", this.isOpen)
        result.putBoolean("isFavorite", this.isFavorite)
        result.putBoolean("isCompleted", this.isCompleted)
        result.putBoolean("canOpen", this.canOpen)
        // The check is made against the UserBookType class, not the value. Parcelable is tried
        // first, so a type implementing both is stored as Parcelable. A null value is still stored
        // under the key. If the type is neither, the key is skipped and fromBundle later yields
        // null.
        if (Parcelable::class.java.isAssignableFrom(UserBookType::class.java)) {
            result.putParcelable("userBookType", this.userBookType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserBookType::class.java)) {
            result.putSerializable("userBookType", this.userBookType as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back what is written here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isOpen"] = this.isOpen
        result["isFavorite"] = this.isFavorite
        result["isCompleted"] = this.isCompleted
        result["canOpen"] = this.canOpen
        if (Parcelable::class.java.isAssignableFrom(UserBookType::class.java)) {
            result["userBookType"] = this.userBookType as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(UserBookType::class.java)) {
            result["userBookType"] = this.userBookType as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookActionsDialogArgs {
            // Sets the loader the Bundle uses to rebuild Parcelable or Serializable values, such
            // as userBookType, from this app's classes.
            bundle.setClassLoader(BookActionsDialogArgs::class.java.classLoader)
            val _isOpen : Boolean
            // containsKey comes first because getBoolean returns false for a missing key, which
            // would look like a stored false; a missing flag is an error instead.
            if (bundle.containsKey("isOpen")) {
                _isOpen = bundle.getBoolean("isOpen")
            } else {
                throw IllegalArgumentException("Required argument \"isOpen\" is missing and does not have an android:defaultValue")
            }
            val _isFavorite : Boolean
            if (bundle.containsKey("isFavorite")) {
                _isFavorite = bundle.getBoolean("isFavorite")
            } else {
                throw IllegalArgumentException("Required argument \"isFavorite\" is missing and does not have an android:defaultValue")
            }
            val _isCompleted : Boolean
            if (bundle.containsKey("isCompleted")) {
                _isCompleted = bundle.getBoolean("isCompleted")
            } else {
                throw IllegalArgumentException("Required argument \"isCompleted\" is missing and does not have an android:defaultValue")
            }
            val _canOpen : Boolean
            if (bundle.containsKey("canOpen")) {
                _canOpen = bundle.getBoolean("canOpen")
            } else {
                throw IllegalArgumentException("Required argument \"canOpen\" is missing and does not have an android:defaultValue")
            }
            val _userBookType : UserBookType?
            if (bundle.containsKey("userBookType")) {
                // This type check runs only when the key is present, so a Bundle without
                // userBookType never throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(UserBookType::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserBookType::class.java)) {
                    // A key present with a null value, which toBundle writes when userBookType is
                    // null, passes the nullable cast and gives null.
                    _userBookType = bundle.get("userBookType") as UserBookType?
                } else {
                    throw UnsupportedOperationException(UserBookType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _userBookType = null
            }
            return BookActionsDialogArgs(_isOpen, _isFavorite, _isCompleted, _canOpen,
                    _userBookType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookActionsDialogArgs {
            val _isOpen : Boolean?
            if (savedStateHandle.contains("isOpen")) {
                // A SavedStateHandle can hold null under a present key, so a second check is
                // needed. For example, "isOpen" mapped to null gives the "does not support null
                // values" error, while a missing "isOpen" gives the "is missing" error.
                _isOpen = savedStateHandle["isOpen"]
                if (_isOpen == null) {
                    throw IllegalArgumentException("Argument \"isOpen\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isOpen\" is missing and does not have an android:defaultValue")
            }
            val _isFavorite : Boolean?
            if (savedStateHandle.contains("isFavorite")) {
                _isFavorite = savedStateHandle["isFavorite"]
                if (_isFavorite == null) {
                    throw IllegalArgumentException("Argument \"isFavorite\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFavorite\" is missing and does not have an android:defaultValue")
            }
            val _isCompleted : Boolean?
            if (savedStateHandle.contains("isCompleted")) {
                _isCompleted = savedStateHandle["isCompleted"]
                if (_isCompleted == null) {
                    throw IllegalArgumentException("Argument \"isCompleted\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isCompleted\" is missing and does not have an android:defaultValue")
            }
            val _canOpen : Boolean?
            if (savedStateHandle.contains("canOpen")) {
                _canOpen = savedStateHandle["canOpen"]
                if (_canOpen == null) {
                    throw IllegalArgumentException("Argument \"canOpen\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"canOpen\" is missing and does not have an android:defaultValue")
            }
            val _userBookType : UserBookType?
            if (savedStateHandle.contains("userBookType")) {
                if (Parcelable::class.java.isAssignableFrom(UserBookType::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserBookType::class.java)) {
                    // The value is read back with the type of the declared local, without a
                    // separate check of its runtime type.
                    _userBookType = savedStateHandle["userBookType"]
                } else {
                    throw UnsupportedOperationException(UserBookType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _userBookType = null
            }
            // Each Boolean? local is non-null here because every null path above throws. That lets
            // them be passed to the non-null Boolean constructor parameters.
            return BookActionsDialogArgs(_isOpen, _isFavorite, _isCompleted, _canOpen,
                    _userBookType)
        }
    }
}
