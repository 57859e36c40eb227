/*
 * Makes classification cells one grid column wide and lets every other item type span a full row.
 */
package ee.welvofen.raamat.ui.library

import androidx.recyclerview.widget.GridLayoutManager
import ee.welvofen.raamat.R

/**
 * Takes into account item type when looking up span size.
 */
internal class SpanSizeLookup(
    private val adapter: LibraryAdapter,
    private val classificationSpanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position)) {
            // For example, with classificationSpanCount 3, titles fill a whole row while
            // classifications sit three per row.
            R.layout.classification_list_item -> 1
            else -> classificationSpanCount
        }
}
