/*
 * Paged list adapter for user reviews that turns holder click positions back into review items for
 * the caller's callbacks.
 */
package ee.welvofen.raamat.ui.user.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.databinding.ReviewListItemBinding
import ee.welvofen.raamat.ui.review.UserReviewItem

class UserReviewAdapter(
    private val onBookClick: (UserReviewItem) -> Unit,
    private val onCommentClick: (UserReviewItem) -> Unit
) : PagingDataAdapter<UserReviewItem, ReviewViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewViewHolder(
        ReviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        { if (it != RecyclerView.NO_POSITION) getItem(it)?.run(onBookClick) },
        { if (it != RecyclerView.NO_POSITION) getItem(it)?.run(onCommentClick) },
    )

    /**
     * A null item leaves the holder unbound, and the elvis to Unit keeps the override's return
     * type Unit.
     */
    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) = getItem(position)?.run(holder::bind) ?: Unit
}
