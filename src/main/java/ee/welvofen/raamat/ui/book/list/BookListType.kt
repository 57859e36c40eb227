/*
 * Defines the parcelable descriptors of which book list to show. Each subtype writes its own
 * payload in writeToParcel, and its CREATOR reads the same fields back in the same order. Nothing
 * written here records which subtype was used, so the reading side must pick the matching CREATOR.
 * The two singleton objects carry no data and write a placeholder int instead.
 */
package ee.welvofen.raamat.ui.book.list

import android.os.Parcel
import android.os.Parcelable

sealed class BookListType : Parcelable {
    data class Category(val id: String) : BookListType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives Category the static CREATOR field that Android looks
         * up to rebuild Parcelables; the other classes here use the same pattern.
         */
        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // The `!!` throws if the parcel holds a null string. This cannot come from
                // writeToParcel, because id is non-null.
                return Category(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Classification(val id: Long) : BookListType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Classification> {
            override fun createFromParcel(parcel: Parcel): Classification {
                // The readLong here matches the single writeLong above, so no null check is
                // needed.
                return Classification(parcel.readLong())
            }

            override fun newArray(size: Int): Array<Classification?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Authors(val ids: Set<Long>) : BookListType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size goes first so that createFromParcel knows how many longs follow. For
            // example, ids {3, 7} are written as 2, 3, 7.
            parcel.writeInt(ids.size)

            ids.forEach {
                parcel.writeLong(it)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Authors> {
            override fun createFromParcel(parcel: Parcel): Authors {
                val count = parcel.readInt()
                return Authors(
                    LinkedHashSet<Long>(count).apply {
                        repeat(count) {
                            add(parcel.readLong())
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Authors?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Favorite : BookListType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The constant 1 is a placeholder with no meaning of its own. createFromParcel must
            // read it back so that anything stored after this object starts at the right position.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Favorite> {
            override fun createFromParcel(parcel: Parcel): Favorite {
                // The placeholder value is ignored. Reading it only moves the parcel past the int
                // that writeToParcel stored.
                parcel.readInt()
                return Favorite
            }

            override fun newArray(size: Int): Array<Favorite?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Completed : BookListType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Completed> {
            override fun createFromParcel(parcel: Parcel): Completed {
                parcel.readInt()
                return Completed
            }

            override fun newArray(size: Int): Array<Completed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * UserFavorite has the same single-string layout as Category, UserCompleted and UserOpen.
     * Because each is its own class, objects with equal ids but different types are still unequal.
     */
    data class UserFavorite(val id: String) : BookListType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserFavorite> {
            override fun createFromParcel(parcel: Parcel): UserFavorite {
                return UserFavorite(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserFavorite?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class UserCompleted(val id: String) : BookListType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserCompleted> {
            override fun createFromParcel(parcel: Parcel): UserCompleted {
                return UserCompleted(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserCompleted?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class UserOpen(val id: String) : BookListType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserOpen> {
            override fun createFromParcel(parcel: Parcel): UserOpen {
                return UserOpen(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserOpen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
