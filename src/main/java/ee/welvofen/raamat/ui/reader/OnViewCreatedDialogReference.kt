/*
 * Forwards each AlertDialogFragment result to ReaderFragment.onDialogResult, so a dialog's outcome
 * reaches the fragment through a plain suspend function type.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.ui.alert.AlertDialogFragment

internal class OnViewCreatedDialogReference(
    private val readerFragment: ReaderFragment
) : suspend (AlertDialogFragment.Result) -> Unit {
    override suspend fun invoke(result: AlertDialogFragment.Result) = readerFragment.onDialogResult(result)
}
