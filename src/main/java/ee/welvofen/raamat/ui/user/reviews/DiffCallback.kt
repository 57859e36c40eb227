package ee.welvofen.raamat.ui.user.reviews

import androidx.recyclerview.widget.DiffUtil
import ee.welvofen.raamat.ui.review.UserReviewItem

// A user has one review per book, so the ISBN identifies the row.
internal object DiffCallback : DiffUtil.ItemCallback<UserReviewItem>() {
    override fun areItemsTheSame(oldItem: UserReviewItem, newItem: UserReviewItem) = oldItem.isbn == newItem.isbn
    override fun areContentsTheSame(oldItem: UserReviewItem, newItem: UserReviewItem) = oldItem == newItem
}
