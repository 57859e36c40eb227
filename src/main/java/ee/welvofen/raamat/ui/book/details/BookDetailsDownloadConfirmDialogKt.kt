/*
 * Lets a fragment collect the dialog's Result values as a Flow, read from the given destination
 * under the same key that the dialog writes.
 */
@file:JvmName("BookDetailsDownloadConfirmDialogKt")

package ee.welvofen.raamat.ui.book.details

import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import kotlinx.coroutines.flow.Flow

private const val RESULT = "BookDetailsDownloadConfirmDialog.result"

fun Fragment.getBookDetailsDownloadConfirmDialogResult(
    destinationId: Int
): Flow<BookDetailsDownloadConfirmDialog.Result> {
    return getDestinationResult(RESULT, destinationId)
}
