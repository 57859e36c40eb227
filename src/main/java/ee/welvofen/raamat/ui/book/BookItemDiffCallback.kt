/*
 * Pairs book rows by ISBN; a paired row rebinds only when old and new items are not equal.
 */
package ee.welvofen.raamat.ui.book

import androidx.recyclerview.widget.DiffUtil

object BookItemDiffCallback : DiffUtil.ItemCallback<BookItem>() {

    override fun areItemsTheSame(oldItem: BookItem, newItem: BookItem): Boolean =
        oldItem.isbn == newItem.isbn

    override fun areContentsTheSame(oldItem: BookItem, newItem: BookItem): Boolean =
        oldItem == newItem
}
