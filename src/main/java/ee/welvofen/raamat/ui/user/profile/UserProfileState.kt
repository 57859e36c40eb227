/*
 * Immutable profile view state: optional picture, names and email, a permission defaulting to
 * Free, a device list, and flags for payments-button and progress visibility.
 */
package ee.welvofen.raamat.ui.user.profile

import android.net.Uri
import ee.welvofen.raamat.model.Profile

data class UserProfileState(
    val profilePictureUrl: Uri? = null,
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val permission: Profile.Permission = Profile.Permission.Free,
    val devices: List<DeviceItem> = emptyList(),
    val isPaymentsButtonVisible: Boolean = false,
    val isProgressVisible: Boolean = false
) {
    /**
     * Each device row carries its own remove-button visibility flag.
     */
    data class DeviceItem(
        val id: String,
        val name: String,
        val isRemoveButtonVisible: Boolean
    )
}
