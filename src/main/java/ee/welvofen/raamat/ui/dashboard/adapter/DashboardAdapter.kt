/*
 * Shows a dashboard list of DashboardItem values in a RecyclerView, using one view holder kind for
 * each item subtype. Each item maps to a Type constant, and that constant's ordinal becomes the
 * view type. onCreateViewHolder turns the number back into a holder and wires the constructor
 * callbacks into it. onBindViewHolder then casts the holder to match the item and binds it. Both
 * sides use the same mapping, so the holder built for each item type is the one its bind cast
 * expects, while ListAdapter diffs submitted lists through DashboardItemDiffCallback.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.databinding.DashboardItemActionsBinding
import ee.welvofen.raamat.databinding.DashboardItemBannersBinding
import ee.welvofen.raamat.databinding.DashboardItemCategoryBooksBinding
import ee.welvofen.raamat.databinding.DashboardItemClassificationsBinding
import ee.welvofen.raamat.databinding.DashboardItemMagazinesBinding
import ee.welvofen.raamat.databinding.DashboardItemUserBooksBinding
import ee.welvofen.raamat.ui.book.BookAdapter
import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.book.CategoryItem
import ee.welvofen.raamat.ui.book.ClassificationItem
import ee.welvofen.raamat.ui.dashboard.UserBookType

/**
 * Most callbacks reach the holders unchanged. The exceptions are user book item clicks, which are
 * routed by UserBookType, and the "all" clicks, which look up their item when tapped.
 */
class DashboardAdapter(
    private val onUserBookTypeChange: (UserBookType) -> Unit,
    private val onUserBookClick: (BookItem) -> Unit,
    private val onOpenUserBookClick: (BookItem) -> Unit,
    private val onUserBookLongClick: (BookItem) -> Unit,
    private val onUserBookEmptyClick: () -> Unit,
    private val onFavoriteAllClick: () -> Unit,
    private val onCompletedAllClick: () -> Unit,
    private val onAllCategoryBooksClick: (CategoryItem) -> Unit,
    private val onCategoryBookClick: (BookItem) -> Unit,
    private val onBannerClick: (BannerItem) -> Unit,
    private val onAllClassificationsClick: () -> Unit,
    private val onClassificationClick: (ClassificationItem) -> Unit,
    private val onMagazineClick: (BookItem) -> Unit,
    private val onVoucherClick: () -> Unit,
    private val onHelpClick: () -> Unit,
) : ListAdapter<DashboardItem, RecyclerView.ViewHolder>(DashboardItemDiffCallback) {

    /**
     * The when has no else branch, so it must cover every DashboardItem subtype, and a new subtype
     * will not compile here until it gets a Type. The ordinal only serves as a number that
     * onCreateViewHolder matches against the same ordinals, so reordering Type constants keeps the
     * two in step.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DashboardItem.UserBooks -> Type.USER_BOOKS
            is DashboardItem.DetailedCategoryBooks -> Type.DETAILED_CATEGORY_BOOKS
            is DashboardItem.SimpleCategoryBooks -> Type.SIMPLE_CATEGORY_BOOKS
            is DashboardItem.Banners -> Type.BANNERS
            is DashboardItem.Classifications -> Type.CLASSIFICATIONS
            is DashboardItem.Actions -> Type.ACTIONS
            is DashboardItem.Magazines -> Type.MAGAZINES
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            Type.USER_BOOKS.ordinal -> {
                // Views are inflated with attachToRoot false because RecyclerView attaches holder
                // views itself.
                val binding = DashboardItemUserBooksBinding.inflate(inflater, parent, false)
                // A click inside the user books row reports which list it came from. Items of the
                // OPEN list go to onOpenUserBookClick, and items of any other type go to
                // onUserBookClick.
                val onUserBookItemClick: (UserBookType, BookItem) -> Unit =
                    { userBookType, bookItem ->
                        when (userBookType) {
                            UserBookType.OPEN -> onOpenUserBookClick.invoke(bookItem)
                            else -> onUserBookClick.invoke(bookItem)
                        }
                    }
                // The holder passes a position, and the item is read at click time rather than
                // captured here, because one holder is reused for different items. Only FAVORITE
                // and COMPLETED have an "all" target, so for any other type, such as OPEN, the
                // click does nothing.
                val onUserBookAllClick: (Int) -> Unit = { position ->
                    val item = getItem(position) as DashboardItem.UserBooks
                    when (item.type) {
                        UserBookType.FAVORITE -> onFavoriteAllClick.invoke()
                        UserBookType.COMPLETED -> onCompletedAllClick.invoke()
                        else -> {}
                    }
                }

                UserBooksViewHolder(
                    binding,
                    onUserBookTypeChange,
                    onUserBookItemClick,
                    onUserBookLongClick,
                    onUserBookEmptyClick,
                    onUserBookAllClick
                )
            }
            Type.DETAILED_CATEGORY_BOOKS.ordinal -> {
                val binding = DashboardItemCategoryBooksBinding.inflate(inflater, parent, false)
                val bookAdapterType = BookAdapter.Type.DETAILED
                // The cast to DashboardItem.CategoryBooks relies on detailed category items being
                // CategoryBooks. For example, tapping "all" on the row at position 3 passes item
                // 3's category to onAllCategoryBooksClick.
                val onAllClick: (Int) -> Unit = { position ->
                    val item = getItem(position) as DashboardItem.CategoryBooks
                    onAllCategoryBooksClick.invoke(item.category)
                }

                CategoryBooksViewHolder(
                    binding,
                    bookAdapterType,
                    onAllClick,
                    onCategoryBookClick
                )
            }
            // This branch uses the same layout, holder and callbacks as the detailed branch; only
            // BookAdapter.Type.SIMPLE differs.
            Type.SIMPLE_CATEGORY_BOOKS.ordinal -> {
                val binding = DashboardItemCategoryBooksBinding.inflate(inflater, parent, false)
                val bookAdapterType = BookAdapter.Type.SIMPLE
                val onAllClick: (Int) -> Unit = { position ->
                    val item = getItem(position) as DashboardItem.CategoryBooks
                    onAllCategoryBooksClick.invoke(item.category)
                }

                CategoryBooksViewHolder(
                    binding,
                    bookAdapterType,
                    onAllClick,
                    onCategoryBookClick
                )
            }
            Type.BANNERS.ordinal -> {
                val binding = DashboardItemBannersBinding.inflate(inflater, parent, false)

                BannersViewHolder(
                    binding,
                    onBannerClick
                )
            }
            Type.CLASSIFICATIONS.ordinal -> {
                val binding = DashboardItemClassificationsBinding.inflate(inflater, parent, false)

                ClassificationsViewHolder(
                    binding,
                    onAllClassificationsClick,
                    onClassificationClick
                )
            }
            Type.MAGAZINES.ordinal -> {
                val binding = DashboardItemMagazinesBinding.inflate(inflater, parent, false)

                MagazinesViewHolder(
                    binding,
                    onMagazineClick
                )
            }
            // The actions row has fixed content, so its callbacks are set here and
            // onBindViewHolder binds nothing for it.
            Type.ACTIONS.ordinal -> {
                val binding = DashboardItemActionsBinding.inflate(inflater, parent, false)

                ActionsViewHolder(
                    binding,
                    onVoucherClick,
                    onHelpClick
                )
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder from the view type that
     * getItemViewType returned for this item. For example, a DetailedCategoryBooks item gets
     * DETAILED_CATEGORY_BOOKS and therefore a CategoryBooksViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is DashboardItem.UserBooks -> (holder as UserBooksViewHolder).bind(item)
            is DashboardItem.DetailedCategoryBooks -> (holder as CategoryBooksViewHolder).bind(item)
            is DashboardItem.SimpleCategoryBooks -> (holder as CategoryBooksViewHolder).bind(item)
            is DashboardItem.Banners -> (holder as BannersViewHolder).bind(item)
            is DashboardItem.Classifications -> (holder as ClassificationsViewHolder).bind(item)
            is DashboardItem.Actions -> Unit
            is DashboardItem.Magazines -> (holder as MagazinesViewHolder).bind(item)
        }
    }
}
