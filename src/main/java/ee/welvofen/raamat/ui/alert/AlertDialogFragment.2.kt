package ee.welvofen.raamat.ui.alert

import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import kotlinx.coroutines.flow.Flow

/**
 * The key under which this dialog's result is stored and read back.
 */
private const val RESULT = "AlertDialogFragment.result"

/**
 * Emits the dialog result stored for the given destination under RESULT. Values may be null.
 */
fun Fragment.getAlertDialogResult(destinationId: Int): Flow<AlertDialogFragment.Result?> {
    return getDestinationResult(
        this,
        RESULT,
        destinationId
    )
}
