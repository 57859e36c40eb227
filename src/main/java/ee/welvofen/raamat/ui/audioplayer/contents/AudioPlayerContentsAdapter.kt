/*
 * Shows the book contents in a RecyclerView list, comparing list updates with DiffUtilCallback and
 * passing the tapped BookContent to onClick.
 */
package ee.welvofen.raamat.ui.audioplayer.contents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ee.welvofen.raamat.databinding.ReaderContentsTableOfContentsItemBinding
import ee.welvofen.raamat.model.BookContent

internal class AudioPlayerContentsAdapter(
    private val onClick: (BookContent) -> Unit
) : ListAdapter<BookContent, ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReaderContentsTableOfContentsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // The holder reports a position, and getItem looks it up at click time, so the click uses
        // the current list rather than the item bound earlier.
        return ViewHolder(binding, onClick = { index -> onClick(getItem(index)) })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
