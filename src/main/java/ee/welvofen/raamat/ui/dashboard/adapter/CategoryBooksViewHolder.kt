/*
 * Renders one category row: a title and a nested book list. The book adapter is built once per
 * holder with the given type, so a rebind only swaps the title and the submitted books.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.databinding.DashboardItemCategoryBooksBinding
import ee.welvofen.raamat.ui.book.BookAdapter
import ee.welvofen.raamat.ui.book.BookItem

class CategoryBooksViewHolder(
    private val view: DashboardItemCategoryBooksBinding,
    bookAdapterType: BookAdapter.Type,
    onAllClick: (Int) -> Unit,
    onClick: (BookItem) -> Unit
) : RecyclerView.ViewHolder(view.root) {

    private val adapter = BookAdapter(bookAdapterType, onClick)

    init {
        // Passes this holder's current position, not a category, so the caller must map that
        // position back to its own item.
        view.allButton.setOnClickListener { onAllClick.invoke(bindingAdapterPosition) }
        view.recyclerView.adapter = adapter
    }

    fun bind(item: DashboardItem.CategoryBooks) = with(view) {
        titleLabel.text = item.category.name
        adapter.submitList(item.books)
    }
}
