@file:JvmName("UserProfileStateKt")

package ee.welvofen.raamat.ui.user.profile

import ee.welvofen.raamat.model.Device

fun Device.toItem(isRemoveButtonVisible: Boolean): UserProfileState.DeviceItem = UserProfileState.DeviceItem(
    id = id,
    name = name,
    isRemoveButtonVisible = isRemoveButtonVisible
)

// The current device cannot be removed, so its remove button is hidden.
fun List<Device>.toItems(currentDeviceId: String): List<UserProfileState.DeviceItem> = map {
    // Input order is kept; if no id matches currentDeviceId, every device shows the button.
    it.toItem(it.id != currentDeviceId)
}
