/*
 * Drives the library screen as a grid list. The view model's state items are passed to the
 * adapter, and its one-off actions show errors. Clicks in the adapter lead to a classification's
 * book list, a book's details or search. setupViews runs before either flow is collected, so the
 * adapter and grid are in place before the first items arrive.
 */
package ee.welvofen.raamat.ui.library

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.LibraryFragmentBinding
import ee.welvofen.raamat.ui.book.list.BookListType
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.floor

@AndroidEntryPoint(Fragment::class)
class LibraryFragment : Hilt_LibraryFragment(R.layout.library_fragment) {

    private val viewModel: LibraryViewModel by viewModels()
    private val binding by viewLifecycle(LibraryFragmentBinding::bind)
    private val adapter by viewLifecycle {
        LibraryAdapter(
            onClassificationClick = { navigateToBookList(it.id) },
            onPopularBookClick = { navigateToBookDetails(it) },
            onSearchClick = { navigateToSearch() }
        )
    }

    private fun setupViews() {
        binding.recyclerView.adapter = adapter
        // The column count is computed once and shared by the layout manager, the span lookup and
        // the padding decoration, so all three agree on the grid.
        val spanCount = calculateClassificationSpanCount()
        // The cast expects the layout to assign a GridLayoutManager to this RecyclerView. Any
        // other manager throws ClassCastException here.
        with(binding.recyclerView.layoutManager as GridLayoutManager) {
            this.spanCount = spanCount
            spanSizeLookup = SpanSizeLookup(adapter, spanCount)
        }
        binding.recyclerView.addItemDecoration(PaddingItemDecoration(spanCount, resources.getDimensionPixelSize(R.dimen.grid_1x)))
    }

    /**
     * Returns how many whole columns of width grid_21x fit across the screen, rounding down. For
     * example, 1080 px divided by 336 px is 3.21, which gives 3.
     */
    private fun calculateClassificationSpanCount(): Int {
        // This is the full display width, not the RecyclerView's own width, so parent padding or
        // margins are not subtracted.
        val availableWidth = resources.displayMetrics.widthPixels
        val columnWidth = resources.getDimension(R.dimen.grid_21x)
        val spanCount = floor(availableWidth / columnWidth)
        return spanCount.toInt()
    }

    private fun onState(state: LibraryState) {
        // Each emission hands the complete item list to the adapter.
        adapter.submitList(state.items)
    }

    private fun onAction(action: LibraryAction) {
        when (action) {
            is LibraryAction.ShowError -> showError(action.error)
        }
    }

    private fun navigateToBookDetails(isbn: String) {
        navigateTo(LibraryFragmentDirections.bookDetails(isbn))
    }

    private fun navigateToBookList(classificationId: Long) {
        navigateTo(LibraryFragmentDirections.bookList(BookListType.Classification(classificationId)))
    }

    private fun navigateToSearch() {
        navigateTo(LibraryFragmentDirections.search())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both collectors run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed and never touch a stale binding.
        viewModel.state
            .onEach { onState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.action
            .onEach { onAction(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
