/*
 * Binds a library title row, showing a category name and a nested list of popular books whose
 * clicks report only the book's ISBN. Gaining focus on the search field triggers the search
 * callback.
 */
package ee.welvofen.raamat.ui.library

import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.databinding.LibraryTitleItemBinding
import ee.welvofen.raamat.ui.book.BookAdapter

internal class TitleViewHolder(
    private val view: LibraryTitleItemBinding,
    private val onPopularBookClick: (String) -> Unit,
    private val onSearchClick: () -> Unit
) : RecyclerView.ViewHolder(view.root) {

    /**
     * Built once per holder and attached in init, so recycled binds reuse this adapter.
     */
    private val popularAdapter: BookAdapter = BookAdapter(BookAdapter.Type.SIMPLE) { item ->
        onPopularBookClick(item.isbn)
    }

    init {
        view.popularRecyclerView.adapter = popularAdapter
        // Fires only when the field gains focus.
        view.searchText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onSearchClick.invoke()
        }
    }

    fun bind(item: LibraryState.Item.Title) {
        view.popularTitle.text = item.popularCategoryName
        // Runs on every bind, handing each new item's books to the same adapter.
        popularAdapter.submitList(item.popularBooks)
    }
}
