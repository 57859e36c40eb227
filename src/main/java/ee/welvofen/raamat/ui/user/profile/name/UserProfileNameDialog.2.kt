package ee.welvofen.raamat.ui.user.profile.name

import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import kotlinx.coroutines.flow.Flow

private const val RESULT = "UserProfileNameDialog.result"

/**
 * Emits the UserProfileNameDialog.Result values stored under RESULT for the given destination.
 */
fun Fragment.getUserProfileNameResult(destinationId: Int): Flow<UserProfileNameDialog.Result> =
    getDestinationResult<UserProfileNameDialog.Result>(RESULT, destinationId)
