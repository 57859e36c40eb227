/*
 * Carries the one required BookListType argument of the book list screen between a navigation
 * Bundle or SavedStateHandle and a typed object. toBundle and toSavedStateHandle write the value
 * under the key "type", and fromBundle and fromSavedStateHandle read it back from that same key,
 * so all four must use the same string. Each path checks at runtime whether BookListType is
 * Parcelable or Serializable and throws UnsupportedOperationException if it is neither. Reading
 * also throws IllegalArgumentException when the key is missing or holds null, so a built instance
 * always has a non-null type.
 */
package ee.welvofen.raamat.ui.book.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BookListFragmentArgs(
        val type: BookListType
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type that implements both is stored with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BookListType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookListType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(BookListType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BookListType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookListType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(BookListType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookListFragmentArgs {
            // The class loader must be set before get, so that a Parcelable value of an app class
            // can be resolved when the bundle is read.
            bundle.classLoader = BookListFragmentArgs::class.java.classLoader
            val __type : BookListType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(BookListType::class.java) || Serializable::class.java.isAssignableFrom(BookListType::class.java)) {
                    // The cast lets null through, but it throws ClassCastException if a non-null
                    // value of another type was stored under "type".
                    __type = bundle.get("type") as BookListType?
                } else {
                    throw UnsupportedOperationException(BookListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but set to null is rejected here, apart from the
                // missing-key case below.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return BookListFragmentArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookListFragmentArgs {
            val __type : BookListType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(BookListType::class.java) || Serializable::class.java.isAssignableFrom(BookListType::class.java)) {
                    __type = savedStateHandle.get<Any?>("type") as BookListType?
                } else {
                    throw UnsupportedOperationException(BookListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return BookListFragmentArgs(__type)
        }
    }
}
