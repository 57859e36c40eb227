/*
 * Holds the table-of-contents entries the dialog shows, empty until the view model fills it.
 */
package ee.welvofen.raamat.ui.reader.contents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.readium.r2.shared.publication.Locator

data class ReaderContentsState(
  val items: List<Item> = listOf(),
) {

    /**
     * Each entry pairs a display title with the Locator sent back when it is tapped.
     */
    @Parcelize
    data class Item(val title: String, val locator: Locator) : Parcelable
}
