/*
 * Shows contents items in a RecyclerView, diffing list updates with DiffUtilCallback and turning a
 * row click into the onClick callback for the item at that row.
 */
package ee.welvofen.raamat.ui.reader.contents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ee.welvofen.raamat.databinding.ReaderContentsTableOfContentsItemBinding

class ReaderContentsAdapter(private val onClick: (ReaderContentsState.Item) -> Unit) :
    ListAdapter<ReaderContentsState.Item, ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The holder hands back only a position, and getItem runs at click time, so the click maps
        // to the item in the list current at that moment.
        return ViewHolder(
            ReaderContentsTableOfContentsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) { position -> onClick(getItem(position)) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
