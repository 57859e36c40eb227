/*
 * Models each kind of dashboard row as a sealed hierarchy, so code that renders the list can
 * switch over every row kind. Data-class rows compare by value, and the diff callback's content
 * check depends on that.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.book.CategoryItem
import ee.welvofen.raamat.ui.book.ClassificationItem
import ee.welvofen.raamat.ui.dashboard.UserBookType

sealed class DashboardItem {
    data class UserBooks(val type: UserBookType, val books: List<BookItem>) : DashboardItem()

    /**
     * Lets code read category and books from either category row without knowing which one it has.
     * The two rows keep distinct types, so a detailed row and a simple row never compare equal.
     */
    sealed interface CategoryBooks {
        val category: CategoryItem
        val books: List<BookItem>
    }

    data class DetailedCategoryBooks(
        override val category: CategoryItem,
        override val books: List<BookItem>,
    ) : DashboardItem(), CategoryBooks

    data class SimpleCategoryBooks(
        override val category: CategoryItem,
        override val books: List<BookItem>,
    ) : DashboardItem(), CategoryBooks

    data class Banners(val banners: List<BannerItem>) : DashboardItem()

    data class Classifications(val classifications: List<ClassificationItem>) : DashboardItem()

    /**
     * Carries no data, so a single instance serves as the row and compares by identity.
     */
    data object Actions : DashboardItem()

    data class Magazines(val magazines: List<BookItem>) : DashboardItem()
}
