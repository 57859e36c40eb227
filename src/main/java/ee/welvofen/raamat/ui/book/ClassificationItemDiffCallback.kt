/*
 * Pairs classification rows by id across list updates; a paired row is redrawn only when the old
 * and new items are not equal.
 */
package ee.welvofen.raamat.ui.book

import androidx.recyclerview.widget.DiffUtil

object ClassificationItemDiffCallback : DiffUtil.ItemCallback<ClassificationItem>() {

    override fun areItemsTheSame(oldItem: ClassificationItem, newItem: ClassificationItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ClassificationItem, newItem: ClassificationItem): Boolean =
        oldItem == newItem
}
