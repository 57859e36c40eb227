/*
 * Displays one review row. It sets up the user, edit and comment click handlers once when the
 * holder is built, then rebinds the row for each review item.
 */
package ee.welvofen.raamat.ui.book.reviews

import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.databinding.ReviewListItemBinding
import ee.welvofen.raamat.databinding.ReviewListItemHeaderUserBinding
import ee.welvofen.raamat.ui.review.BookReviewItem
import ee.welvofen.raamat.ui.review.bind
import ee.welvofen.raamat.ui.review.init

internal class ReviewViewHolder(
    private val view: ReviewListItemBinding,
    onCommentClick: (position: Int) -> Unit,
    onUserClick: (position: Int) -> Unit,
    onEditClick: () -> Unit
) :
    RecyclerView.ViewHolder(view.root) {

    /**
     * Each handler reads bindingAdapterPosition only when tapped, so a recycled holder reports its
     * current row. The edit handler passes no position.
     */
    private val header: ReviewListItemHeaderUserBinding = view.init(
        { onUserClick(bindingAdapterPosition) },
        {
            onEditClick()
        },
        { onCommentClick(bindingAdapterPosition) })

    fun bind(item: BookReviewItem) {
        view.bind(header, item)
    }
}
