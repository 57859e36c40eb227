/*
 * Feeds banner images into a list, with BannerDiffCallback comparing the submitted lists. Each
 * holder reports a tap by its adapter position, and the adapter maps that position back to a
 * BannerItem.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ee.welvofen.raamat.databinding.BannerListItemBinding

internal class BannerAdapter(
    private val onClick: (BannerItem) -> Unit
) : ListAdapter<BannerItem, BannerViewHolder>(BannerDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            BannerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { position ->
            onClick(getItem(position))
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
