/*
 * Tells RecyclerView's DiffUtil whether two dashboard rows are the same row across list updates,
 * and whether that row's content has changed.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import androidx.recyclerview.widget.DiffUtil

object DashboardItemDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
    /**
     * UserBooks, Classifications and Actions each match on type alone. Category rows also need
     * equal category ids. Banners and Magazines match no branch, so this returns false for them.
     */
    override fun areItemsTheSame(
        oldItem: DashboardItem,
        newItem: DashboardItem
    ): Boolean =
        oldItem is DashboardItem.UserBooks && newItem is DashboardItem.UserBooks ||
                oldItem is DashboardItem.DetailedCategoryBooks && newItem is DashboardItem.DetailedCategoryBooks && oldItem.category.id == newItem.category.id ||
                oldItem is DashboardItem.SimpleCategoryBooks && newItem is DashboardItem.SimpleCategoryBooks && oldItem.category.id == newItem.category.id ||
                oldItem is DashboardItem.Classifications && newItem is DashboardItem.Classifications ||
                oldItem == DashboardItem.Actions && newItem == DashboardItem.Actions

    /**
     * Data-class equality compares every field, including the book lists element by element.
     */
    override fun areContentsTheSame(
        oldItem: DashboardItem,
        newItem: DashboardItem
    ): Boolean =
        oldItem == newItem
}
