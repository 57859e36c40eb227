/*
 * Sets offsets per cell from its grid layout params; a view whose params are not the grid's gets
 * no offsets.
 */
package ee.welvofen.raamat.ui.library

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [paddingPx] around the grid's cells; items spanning all [spanCount] columns get none.
 */
class PaddingItemDecoration(
    private val spanCount: Int,
    private val paddingPx: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        // With spanCount 2, a one-column cell gets paddingPx on all four sides, while a header
        // spanning both columns keeps zero offsets.
        if (layoutParams.spanSize < spanCount) {
            outRect.set(paddingPx, paddingPx, paddingPx, paddingPx)
        }
    }
}
