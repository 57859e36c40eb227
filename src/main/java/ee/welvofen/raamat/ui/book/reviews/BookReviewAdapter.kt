/*
 * Pages header and review items into a RecyclerView, with a separate view holder for each kind.
 * getItemViewType returns the layout resource id itself, so onCreateViewHolder inflates that id
 * directly and picks the holder it belongs to, and onBindViewHolder casts the holder back by item
 * type. Review holders report a clicked adapter position, which is turned back into the review
 * item only at click time. A review's edit action reuses the add-review callback.
 */
package ee.welvofen.raamat.ui.book.reviews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookReviewsHeaderItemBinding
import ee.welvofen.raamat.databinding.ReviewListItemBinding
import ee.welvofen.raamat.ui.review.BookReviewItem

class BookReviewAdapter(
    private val onAddReviewClick: () -> Unit,
    private val onUserClick: (BookReviewItem) -> Unit,
    private val onCommentClick: (BookReviewItem) -> Unit
) : PagingDataAdapter<BookReviewsState.Item, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Because the layout id doubles as the view type, no separate type-to-layout table is needed.
     * A null item, such as a paging placeholder, reaches the else branch and throws.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is BookReviewsState.Item.Header -> R.layout.book_reviews_header_item
        is BookReviewsState.Item.Review -> R.layout.review_list_item
        else -> throw IllegalStateException("Unknown item type")
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.book_reviews_header_item -> HeaderViewHolder(
                view = BookReviewsHeaderItemBinding.bind(view),
                onAddReviewClick = onAddReviewClick
            )

            // The item is looked up by position when the click happens, so it matches whatever row
            // the holder shows then. NO_POSITION, reported while the row has no valid adapter
            // position, makes the click a no-op.
            R.layout.review_list_item -> ReviewViewHolder(
                view = ReviewListItemBinding.bind(view),
                onCommentClick = { position ->
                    if (position == RecyclerView.NO_POSITION) return@ReviewViewHolder
                    val item = getItem(position)
                    onCommentClick((item as BookReviewsState.Item.Review).item)
                },
                onUserClick = { position ->
                    if (position == RecyclerView.NO_POSITION) return@ReviewViewHolder
                    val item = getItem(position)
                    onUserClick((item as BookReviewsState.Item.Review).item)
                },
                onEditClick = onAddReviewClick
            )

            else -> throw IllegalStateException("Unknown view type")
        }
    }

    /**
     * A null placeholder item matches no branch and leaves the holder unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is BookReviewsState.Item.Header -> (holder as HeaderViewHolder)
                .bind(item)

            is BookReviewsState.Item.Review -> (holder as ReviewViewHolder)
                .bind(item.item)

            else -> {}
        }
    }
}
