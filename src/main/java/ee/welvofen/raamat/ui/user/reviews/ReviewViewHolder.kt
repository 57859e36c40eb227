/*
 * Wraps one review list item binding, wiring its click handlers once at creation and filling it
 * for each item with the ebook and audiobook picture ratios read from resources.
 */
package ee.welvofen.raamat.ui.user.reviews

import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReviewListItemBinding
import ee.welvofen.raamat.ui.review.UserReviewItem
import ee.welvofen.raamat.ui.review.bind
import ee.welvofen.raamat.ui.review.init

class ReviewViewHolder(
    private val view: ReviewListItemBinding,
    onBookClick: (Int) -> Unit,
    onCommentClick: (Int) -> Unit
) : RecyclerView.ViewHolder(view.root) {

    private val ebookRatio = view.root.context.getString(R.string.book_picture_ratio_ebook)
    private val audiobookRatio = view.root.context.getString(R.string.book_picture_ratio_audiobook)

    /**
     * The lambdas read bindingAdapterPosition at click time, so they report the holder's current
     * position, which may be NO_POSITION.
     */
    private val header = view.init(
        { onBookClick(bindingAdapterPosition) },
        { onCommentClick(bindingAdapterPosition) }
    )

    fun bind(item: UserReviewItem) = view.bind(header, item, ebookRatio, audiobookRatio)
}
