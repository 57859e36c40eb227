/*
 * Shows a row-style, paged list of books for a typed query and turns every user input into a
 * SearchEvent sent to SearchViewModel through trySend. Inputs include text edits, item taps,
 * action clicks, page loads and results from the book-actions dialog. The view model answers
 * through three flows. State sets whether the no-results view is shown, one-off actions trigger
 * refresh, navigation, a snackbar or an error, and items feeds paged data into the adapter.
 * setupViews attaches the adapter before onViewCreated starts any collector.
 */
package ee.welvofen.raamat.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.SearchFragmentBinding
import ee.welvofen.raamat.model.BookListViewType
import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.book.BookPagingAdapter
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.actions.getBookActionsResult
import ee.welvofen.raamat.ui.book.actions.showBookActionCompletedSnackbar
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.showSoftInput
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class SearchFragment : Hilt_SearchFragment(R.layout.search_fragment) {

    private val viewModel: SearchViewModel by viewModels()

    private val binding by viewLifecycle(SearchFragmentBinding::bind)

    /**
     * The first callback opens details for the tapped book's isbn. The second asks the view model
     * to start the actions flow for that isbn.
     */
    private val adapter by viewLifecycle {
        BookPagingAdapter(
            BookListViewType.ROW,
            { item -> navigateToBookDetails(item.isbn) },
            { item ->
                viewModel.trySend(SearchEvent.BookActionsClick(item.isbn))
            }
        )
    }

    private fun setupViews() {
        binding.queryField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit sends the whole current text, not just the changed span.
            override fun afterTextChanged(s: Editable?) {
                viewModel.trySend(SearchEvent.QueryChanged(s.toString()))
            }
        })
        binding.recyclerView.adapter = adapter
    }

    private fun onState(state: SearchState) {
        Timber.i("onState: $state")
        // Only the no-results visibility comes from state. The list contents arrive separately
        // through the items flow.
        binding.noResultsContainer.isVisible = state.isNoResultsVisible
    }

    private fun onAction(action: SearchAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when (action) {
            SearchAction.Refresh -> refresh()
            is SearchAction.NavigateToBookActions -> navigateToBookToActions(
                action.isOpen,
                action.isFavorite,
                action.isCompleted,
                action.canOpen
            )
            is SearchAction.ShowBookActionCompletedMessage ->
                showBookActionCompletedSnackbar(action.action)
            is SearchAction.ShowError -> showError(action.error)
        }
    }

    private fun showKeyboard() {
        binding.queryField.showSoftInput()
    }

    /**
     * Asks the paging adapter to reload its data from its source.
     */
    private fun refresh() {
        adapter.refresh()
    }

    private fun navigateToBookToActions(
        isOpen: Boolean,
        isFavorite: Boolean,
        isCompleted: Boolean,
        canOpen: Boolean
    ) {
        navigateTo(
            directions = SearchFragmentDirections.bookActions(isOpen, isFavorite, isCompleted, canOpen)
        )
    }

    /**
     * submitData suspends while this PagingData stays current. collectLatest cancels it when a
     * newer one arrives, so only the latest query's data loads.
     */
    private suspend fun onItems(items: PagingData<BookItem>) {
        adapter.submitData(items)
    }

    /**
     * Called after every page update, so the view model receives the adapter's current loaded item
     * count.
     */
    private fun onPagesUpdated() {
        viewModel.trySend(SearchEvent.ItemCountChanged(adapter.itemCount))
    }

    private fun onBookActionsResult(action: BookActionsDialog.Action) {
        viewModel.trySend(SearchEvent.BookActionClick(action))
    }

    private fun navigateToBookDetails(isbn: String) {
        navigateTo(directions = SearchFragmentDirections.bookDetails(isbn))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // All collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and restart with a new view.
        with(viewLifecycleOwner.lifecycleScope) {
            viewModel.state.onEach(::onState).launchIn(this)
            viewModel.action.onEach(::onAction).launchIn(this)
            // Uses a separate launch because collectLatest suspends, and it would otherwise block
            // the collectors registered after it.
            launch {
                viewModel.items.collectLatest(::onItems)
            }
            adapter.onPagesUpdatedFlow.onEach { onPagesUpdated() }.launchIn(this)
            // Results from the book-actions dialog, keyed to this destination id, are forwarded to
            // the view model as BookActionClick events.
            getBookActionsResult(R.id.searchFragment).onEach(::onBookActionsResult)
                .launchIn(this)
        }
    }

    /**
     * Requests the keyboard for the query field on every start, including when the user returns
     * from details or actions.
     */
    override fun onStart() {
        super.onStart()
        showKeyboard()
    }
}
