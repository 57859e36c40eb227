/*
 * Hosts a paged row of banners. It owns a BannerAdapter that passes taps to onClick. It also adds
 * a horizontal margin of one grid unit and attaches the dots indicator to the pager.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.DashboardItemBannersBinding

class BannersViewHolder(
    view: DashboardItemBannersBinding,
    onClick: (BannerItem) -> Unit
) : RecyclerView.ViewHolder(view.root) {

    private val adapter = BannerAdapter(onClick)

    init {
        view.pager.adapter = adapter

        val itemDecoration =
            HorizontalMarginDecorator(view.root.resources.getDimensionPixelSize(R.dimen.grid_1x))
        view.pager.addItemDecoration(itemDecoration)
        view.dotsIndicator.attachTo(view.pager)
    }

    /**
     * Each bind replaces the pager's list with the item's banners.
     */
    fun bind(item: DashboardItem.Banners) {
        adapter.submitList(item.banners)
    }
}
