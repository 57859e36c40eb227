/*
 * Pairs old and new banners by id for DiffUtil; a matching id whose item is no longer equal
 * (equals) means that row is rebound.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import androidx.recyclerview.widget.DiffUtil

object BannerDiffCallback : DiffUtil.ItemCallback<BannerItem>() {

    override fun areItemsTheSame(oldItem: BannerItem, newItem: BannerItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BannerItem, newItem: BannerItem): Boolean =
        oldItem == newItem
}
