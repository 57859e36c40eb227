/*
 * Paging-backed list of BookItem tiles whose layout follows a BookListViewType. GRID uses the
 * detailed holder with no fixed width, and ROW uses a row holder with an extra actions callback.
 * Items can be null while pages load, so both callbacks ignore NO_POSITION and null items.
 */
package ee.welvofen.raamat.ui.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.databinding.BookListItemDetailedBinding
import ee.welvofen.raamat.databinding.BookListItemRowBinding
import ee.welvofen.raamat.model.BookListViewType

class BookPagingAdapter(
    var type: BookListViewType,
    private val onClick: (book: BookItem) -> Unit,
    private val onActionsClick: (book: BookItem) -> Unit
) : PagingDataAdapter<BookItem, BookViewHolder>(BookItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val clickListener: (Int) -> Unit = { position: Int ->
            if (position != RecyclerView.NO_POSITION) getItem(position)?.let(onClick)
        }
        return when (type) {
            BookListViewType.GRID -> DetailedBookViewHolder(
                view = BookListItemDetailedBinding.inflate(inflater, parent, false),
                itemWidth = null,
                onClick = clickListener
            )
            BookListViewType.ROW -> {
                // Resolves the item the same way as clickListener but routes it to onActionsClick.
                val actionListener: (Int) -> Unit = { position: Int ->
                    if (position != RecyclerView.NO_POSITION) getItem(position)?.let(onActionsClick)
                }
                return RowBookViewHolder(
                    view = BookListItemRowBinding.inflate(inflater, parent, false),
                    onClick = clickListener,
                    onActionsClick = actionListener
                )
            }
        }
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        // A null placeholder skips binding, so the holder keeps showing its previous content.
        getItem(position)?.let(holder::bind)
    }
}
