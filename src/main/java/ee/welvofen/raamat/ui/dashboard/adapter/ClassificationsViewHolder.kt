/*
 * Shows the classifications row with a nested ClassificationAdapter that is built once per holder
 * and passes item taps to onClick. The all button calls its callback with no argument.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.databinding.DashboardItemClassificationsBinding
import ee.welvofen.raamat.ui.book.ClassificationItem
import ee.welvofen.raamat.ui.dashboard.ClassificationAdapter

class ClassificationsViewHolder(
    view: DashboardItemClassificationsBinding,
    onAllClick: () -> Unit,
    onClick: (ClassificationItem) -> Unit
) : RecyclerView.ViewHolder(view.root) {

    private val adapter = ClassificationAdapter(onClick)

    init {
        view.allButton.setOnClickListener { onAllClick.invoke() }
        view.recyclerView.adapter = adapter
    }

    /**
     * A rebind only submits a new list to the same adapter.
     */
    fun bind(item: DashboardItem.Classifications) {
        adapter.submitList(item.classifications)
    }
}
