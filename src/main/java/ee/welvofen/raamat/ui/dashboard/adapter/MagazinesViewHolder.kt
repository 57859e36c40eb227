/*
 * View holder for the magazines row, showing the magazines in a nested RecyclerView under a fixed
 * title.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.DashboardItemMagazinesBinding
import ee.welvofen.raamat.ui.book.BookAdapter
import ee.welvofen.raamat.ui.book.BookItem

class MagazinesViewHolder(
    view: DashboardItemMagazinesBinding,
    onClick: (BookItem) -> Unit,
) : RecyclerView.ViewHolder(view.root) {
    /**
     * Created once per holder and reused on each bind. It forwards taps to onClick.
     */
    private val adapter = BookAdapter(BookAdapter.Type.MAGAZINE, onClick)

    /**
     * The title never depends on the bound item, so it is set only once here.
     */
    init {
        view.recyclerView.adapter = adapter
        view.titleLabel.text = view.root.context.getString(R.string.dashboard_magazines_title)
    }

    /**
     * submitList diffs the new magazines against the list this holder showed before.
     */
    fun bind(item: DashboardItem.Magazines) {
        adapter.submitList(item.magazines)
    }
}
