/*
 * Commands the contents view model sends its dialog: show an error, or return a chosen Locator.
 */
package ee.welvofen.raamat.ui.reader.contents

import org.readium.r2.shared.publication.Locator

sealed class ReaderContentsAction {
    data class ShowError(val error: Exception) : ReaderContentsAction()
    data class SetDestinationResult(val result: Locator) : ReaderContentsAction()
}
