/*
 * Adds a Fragment extension that returns a Flow of the devices dialog's Result for the given
 * navigation destination, always read under the fixed RESULT key.
 */
@file:JvmName("UserLoginDevicesDialogKt")

package ee.welvofen.raamat.ui.user.login.devices

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import kotlinx.coroutines.flow.Flow

private const val RESULT: String = "UserLoginDevicesDialog.result"

fun Fragment.getUserLoginDevicesDialogResult(@IdRes destinationId: Int): Flow<UserLoginDevicesDialog.Result> {
    return getDestinationResult(key = RESULT, destinationId = destinationId)
}
