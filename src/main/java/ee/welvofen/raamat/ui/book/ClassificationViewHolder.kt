/*
 * Holder for one classification cell. It gets a fixed width when itemWidth is given and the
 * parent's full width otherwise, and clicks report the adapter position.
 */
package ee.welvofen.raamat.ui.book

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.databinding.ClassificationListItemBinding

class ClassificationViewHolder(
    private val view: ClassificationListItemBinding,
    private val itemWidth: Int?,
    onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(view.root) {
    init {
        view.root.updateLayoutParams {
            width = itemWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The position is read at click time, so it stays correct after items move. It can be
        // RecyclerView.NO_POSITION, and it is passed on as is.
        view.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: ClassificationItem) {
        view.image.loadClassificationImage(url = item.imageUrl)
        view.nameLabel.text = item.name
    }
}
