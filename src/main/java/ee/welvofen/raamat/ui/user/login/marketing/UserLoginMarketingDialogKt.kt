/*
 * Lets a Fragment collect the marketing dialog's Result for a destination as a Flow; RESULT equals
 * the key string the dialog writes.
 */
@file:JvmName("UserLoginMarketingDialogKt")

package ee.welvofen.raamat.ui.user.login.marketing

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import kotlinx.coroutines.flow.Flow

private const val RESULT: String = "UserLoginMarketingDialog.result"

fun Fragment.getUserLoginMarketingDialogResult(@IdRes destinationId: Int): Flow<UserLoginMarketingDialog.Result> {
    return getDestinationResult(key = RESULT, destinationId = destinationId)
}
