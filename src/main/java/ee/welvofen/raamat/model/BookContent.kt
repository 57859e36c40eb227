/*
 * A book chapter entry that Android can pass between components through a Parcel. writeToParcel
 * and CREATOR must handle fields in the same order, and each nullable Int is sent as a presence
 * flag followed by its value.
 */
package ee.welvofen.raamat.model

import android.os.Parcel
import android.os.Parcelable

data class BookContent(
    val chapterIndex: Int,
    val chapterId: Int,
    val sizeInBytes: Int?,
    val name: String?,
    val lengthInSeconds: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chapterIndex)
        parcel.writeInt(chapterId)
        // Writes 1 then the value, or a single 0 when null; for example, a null size writes just
        // 0, and 2048 writes 1 then 2048.
        sizeInBytes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        lengthInSeconds?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BookContent> {
        override fun createFromParcel(parcel: Parcel): BookContent {
            // Reads fields in the exact order writeToParcel wrote them, and reads a value only
            // after a nonzero flag.
            return BookContent(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<BookContent?> {
            return arrayOfNulls(size)
        }
    }
}
