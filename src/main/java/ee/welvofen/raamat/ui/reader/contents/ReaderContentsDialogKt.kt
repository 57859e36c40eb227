package ee.welvofen.raamat.ui.reader.contents

import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import kotlinx.coroutines.flow.Flow
import org.readium.r2.shared.publication.Locator

/**
 * Key the dialog's result is read under. A sender must use this same string.
 */
private const val RESULT = "ReaderContentsDialog.result"
fun Fragment.getReaderContentsResult(destinationId: Int): Flow<Locator> = getDestinationResult<Locator>(RESULT, destinationId)
