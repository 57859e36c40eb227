/*
 * Lists three user-book groupings and parcels each one as its enum name, which the Creator reads
 * back with valueOf.
 */
package ee.welvofen.raamat.ui.dashboard

import android.os.Parcel
import android.os.Parcelable

enum class UserBookType: Parcelable {
  OPEN,
  FAVORITE,
  COMPLETED;

  class Creator: Parcelable.Creator<UserBookType> {

    override fun createFromParcel(parcel: Parcel): UserBookType {
      // A null string fails at !! and an unknown name fails in valueOf, so only names written by
      // writeToParcel read back.
      return UserBookType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<UserBookType?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserBookType> = Creator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }
}
