package ee.welvofen.raamat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable because the device list is passed as a navigation argument.
 */
@Parcelize
data class Device(
    val id: String,
    val name: String,
) : Parcelable
