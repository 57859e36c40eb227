/*
 * Loads one banner image from the item's URL with Coil. A tap on the container reports the
 * holder's current adapter position instead of an item.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView

import coil.load

import ee.welvofen.raamat.databinding.BannerListItemBinding

internal class BannerViewHolder(
    val view: BannerListItemBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(view.root) {

    init {
        view.container.setOnClickListener {
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(item: BannerItem) {
        view.image.load(item.url)
    }
}
