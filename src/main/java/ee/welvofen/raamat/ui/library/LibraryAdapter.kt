/*
 * Shows the library list in a RecyclerView as title and classification rows, with changes worked
 * out by DiffUtilCallback. Each item's view type is its layout resource id, which
 * onCreateViewHolder inflates directly and wraps in the matching holder. Binding then casts the
 * holder back by item kind. Clicks go to the three callbacks passed in.
 */
package ee.welvofen.raamat.ui.library

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ClassificationListItemBinding
import ee.welvofen.raamat.databinding.LibraryTitleItemBinding
import ee.welvofen.raamat.ui.book.ClassificationItem
import ee.welvofen.raamat.ui.book.ClassificationViewHolder

class LibraryAdapter(
    private val onClassificationClick: (ClassificationItem) -> Unit,
    private val onPopularBookClick: (String) -> Unit,
    private val onSearchClick: () -> Unit
) :
    ListAdapter<LibraryState.Item, RecyclerView.ViewHolder>(DiffUtilCallback) {

    /**
     * This when has no else, so it must be exhaustive over Item, and a new Item kind won't compile
     * here until it gets a layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is LibraryState.Item.Title -> R.layout.library_title_item
            is LibraryState.Item.Classification -> R.layout.classification_list_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is already a layout id, so it can be inflated as is; attachToRoot is false
        // because RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            // The holder reports an adapter position. The cast holds because only Classification
            // items get this layout.
            R.layout.classification_list_item -> ClassificationViewHolder(
                ClassificationListItemBinding.bind(itemView),
                null,
                onClick = { position ->
                    (getItem(position) as LibraryState.Item.Classification).let { classification ->
                        onClassificationClick(classification.classification)
                    }
                })
            R.layout.library_title_item -> TitleViewHolder(
                LibraryTitleItemBinding.bind(itemView),
                onPopularBookClick,
                onSearchClick
            )
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each holder cast relies on onCreateViewHolder having built that holder from this item's
        // own layout type.
        when (item) {
            is LibraryState.Item.Classification -> (holder as ClassificationViewHolder).bind(
                item.classification
            )
            is LibraryState.Item.Title -> (holder as TitleViewHolder).bind(item)
        }
    }

}
