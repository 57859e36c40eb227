/*
 * Displays one table-of-contents entry's title and reports taps as an adapter position, leaving
 * the item lookup to the caller's onClick.
 */
package ee.welvofen.raamat.ui.reader.contents

import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.databinding.ReaderContentsTableOfContentsItemBinding

class ViewHolder(
    private val view: ReaderContentsTableOfContentsItemBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(view.root) {

    init {
        // The position is read at tap time, so it reflects later moves; it is
        // RecyclerView.NO_POSITION when the holder is not bound to an adapter.
        view.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: ReaderContentsState.Item) {
        view.titleView.text = item.title
    }
}
