package ee.welvofen.raamat.ui.book.reviews

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two items. Returns a bit indicating whether items are the same or not, in the context of
 * the DiffUtil library.
 */
object ItemDiffCallback : DiffUtil.ItemCallback<BookReviewsState.Item>() {

    override fun areItemsTheSame(
        oldItem: BookReviewsState.Item,
        newItem: BookReviewsState.Item
    ): Boolean {
        // The list has at most one header, so any two headers count as the same item and only
        // contents decide a rebind.
        return if (oldItem is BookReviewsState.Item.Header && newItem is BookReviewsState.Item.Header) {
            true
        } else if (oldItem is BookReviewsState.Item.Review && newItem is BookReviewsState.Item.Review) {
            // Reviews are identified by user id, assuming one review per user.
            oldItem.item.userId == newItem.item.userId
        } else {
            false
        }
    }

    override fun areContentsTheSame(
        oldItem: BookReviewsState.Item,
        newItem: BookReviewsState.Item
    ): Boolean {
        // Any field change, such as comment visibility, triggers a rebind.
        return oldItem == newItem
    }
}
