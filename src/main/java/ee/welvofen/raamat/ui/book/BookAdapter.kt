/*
 * Feeds a RecyclerView with BookItem tiles and uses one holder layout for the whole list, picked
 * by the Type given at construction. Each holder gets a position-based click callback. The adapter
 * turns that position back into the current BookItem with getItem and passes it to onClick.
 * Binding hands the item at a position to the holder's bind, and BookItemDiffCallback decides how
 * list updates are diffed.
 */
package ee.welvofen.raamat.ui.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookListItemDetailedBinding
import ee.welvofen.raamat.databinding.BookListItemSimpleBinding

class BookAdapter(
    private val type: Type,
    private val onClick: (book: BookItem) -> Unit
) : ListAdapter<BookItem, BookViewHolder>(BookItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Holders report only a position, so the item is looked up when the click happens and
        // reflects the list as it is at that moment.
        val clickListener: (Int) -> Unit = { position: Int ->
            onClick.invoke(getItem(position))
        }
        // viewType is never read, because the layout depends only on the adapter-wide type.
        return when (type) {
            Type.SIMPLE -> SimpleBookViewHolder(
                view = BookListItemSimpleBinding.inflate(inflater, parent, false),
                itemWidth = parent.resources.getDimensionPixelSize(R.dimen.grid_12x),
                itemPadding = parent.resources.getDimensionPixelSize(R.dimen.grid_1x),
                onClick = clickListener
            )
            // MAGAZINE reuses the simple layout with the wider grid_19x width and passes its type
            // on explicitly, whereas SIMPLE relies on the holder's default type.
            Type.MAGAZINE -> SimpleBookViewHolder(
                view = BookListItemSimpleBinding.inflate(inflater, parent, false),
                itemWidth = parent.resources.getDimensionPixelSize(R.dimen.grid_19x),
                itemPadding = parent.resources.getDimensionPixelSize(R.dimen.grid_1x),
                type = Type.MAGAZINE,
                onClick = clickListener
            )
            // Onboarding tiles get the narrowest width, grid_7x, and their own tiny padding
            // instead of grid_1x.
            Type.ONBOARDING -> SimpleBookViewHolder(
                view = BookListItemSimpleBinding.inflate(inflater, parent, false),
                itemWidth = parent.resources.getDimensionPixelSize(R.dimen.grid_7x),
                itemPadding = parent.resources.getDimensionPixelSize(R.dimen.book_item_tiny_padding),
                type = Type.ONBOARDING,
                onClick = clickListener
            )
            Type.DETAILED -> DetailedBookViewHolder(
                view = BookListItemDetailedBinding.inflate(inflater, parent, false),
                itemWidth = parent.resources.getDimensionPixelSize(R.dimen.grid_19x),
                onClick = clickListener
            )
        }
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    enum class Type {
        DETAILED,
        SIMPLE,
        MAGAZINE,
        ONBOARDING
    }
}
