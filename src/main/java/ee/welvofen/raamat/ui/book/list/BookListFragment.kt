/*
 * Shows a paged list of books as either a grid or rows and keeps it in step with a view model.
 * After the views are set up, four flows are collected in the view's lifecycle scope: the state
 * sets the toolbar title, one-shot actions drive navigation, layout switches, snackbars, errors
 * and refreshes, paged items are fed to the adapter, and results from the book actions dialog are
 * sent back as events. User input never changes the screen directly; it goes to the view model as
 * an event, and changes arrive back through the state or action flows.
 */
package ee.welvofen.raamat.ui.book.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookListFragmentBinding
import ee.welvofen.raamat.model.BookListViewType
import ee.welvofen.raamat.model.BookListViewType.GRID
import ee.welvofen.raamat.model.BookListViewType.ROW
import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.book.BookPagingAdapter
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.actions.getBookActionsResult
import ee.welvofen.raamat.ui.book.actions.showBookActionCompletedSnackbar
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlin.math.floor
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The Fragment::class form lets the class extend Hilt_BookListFragment directly, and the layout id
 * passed up is inflated by the Fragment itself.
 */
@AndroidEntryPoint(Fragment::class)
class BookListFragment : Hilt_BookListFragment(R.layout.book_list_fragment) {

    private val viewModel: BookListViewModel by viewModels()
    private val binding by viewLifecycle(BookListFragmentBinding::bind)

    /**
     * The adapter starts with the view model's current view type; a tap opens details, while the
     * second callback only reports the click and leaves the response to the view model.
     */
    private val adapter by viewLifecycle {
        BookPagingAdapter(
            viewModel.bookListViewType,
            { navigateToDetails(it.isbn) },
            {
                viewModel.trySend(BookListEvent.BookActionsClick(it.isbn))
            }
        )
    }

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener { navigateUp() }

        recyclerView.layoutManager = when (viewModel.bookListViewType) {
            GRID -> GridLayoutManager(requireContext(), calculateSpanCount())
            ROW -> LinearLayoutManager(requireContext())
        }
        recyclerView.adapter = adapter

        listTypeToggle.setOnClickListener {
            viewModel.trySend(BookListEvent.ListTypeToggleClick)
        }

        // Repeats the layout-manager choice above and also sets the toggle icon and the adapter's
        // type, so all three match from the first frame.
        setListType(viewModel.bookListViewType)
    }

    /**
     * Fits as many whole items as the screen width allows, e.g. 1080 px wide with a 336 px item
     * gives floor(3.21) = 3 columns.
     */
    private fun calculateSpanCount(): Int {
        val displayWidth: Float = resources.displayMetrics.widthPixels.toFloat()
        val itemSize: Float = resources.getDimension(R.dimen.grid_21x)
        return floor(displayWidth / itemSize).toInt()
    }

    private fun onState(state: BookListState) = with(binding) {
        Timber.i("onState: $state")

        // Classification and Category titles show their own name, the fixed kinds map to string
        // resources, and a null title clears the toolbar.
        toolbar.title = when (val title = state.title) {
            BookListState.Title.UserCompleted -> getString(R.string.book_list_title_user_completed)
            BookListState.Title.UserOpen -> getString(R.string.book_list_title_user_open)
            BookListState.Title.UserFavorite -> getString(R.string.book_list_title_user_favorite)
            BookListState.Title.Completed -> getString(R.string.book_list_title_completed)
            BookListState.Title.Favorite -> getString(R.string.book_list_title_favorite)
            is BookListState.Title.Classification -> title.name
            is BookListState.Title.Category -> title.name
            BookListState.Title.Authors -> getString(R.string.book_list_title_same_authors)
            null -> null
        }
    }

    private fun onAction(action: BookListAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when (action) {
            is BookListAction.NavigateToBookActions -> navigateToBookToActions(
                action.isOpen,
                action.isFavorite,
                action.isCompleted,
                action.canOpen
            )
            is BookListAction.ChangeBookListViewType -> setListType(action.type)
            is BookListAction.ShowBookActionCompletedMessage -> showBookActionCompletedSnackbar(action.action)
            is BookListAction.ShowError -> showError(action.error)
            // Asks the paging source to load again, so items changed by a book action are shown
            // fresh.
            BookListAction.RefreshItems -> adapter.refresh()
        }
    }

    private fun navigateToDetails(isbn: String) {
        navigateTo(BookListFragmentDirections.bookDetails(isbn))
    }

    private fun navigateToBookToActions(
        isOpen: Boolean,
        isFavorite: Boolean,
        isCompleted: Boolean,
        canOpen: Boolean
    ) {
        navigateTo(BookListFragmentDirections.bookActions(isOpen, isFavorite, isCompleted, canOpen))
    }

    /**
     * Suspends while the adapter takes the data; collectLatest cancels this call when a newer
     * PagingData arrives.
     */
    private suspend fun onItems(items: PagingData<BookItem>) {
        adapter.submitData(items)
    }

    private fun onBookActionsResult(action: BookActionsDialog.Action) {
        viewModel.trySend(BookListEvent.BookActionClick(action))
    }

    private fun setListType(type: BookListViewType) = with(binding) {
        // The icon shows the layout the toggle would switch to, so a grid shows the row icon.
        val listTypeIcon = when (type) {
            GRID -> R.drawable.ic_book_list_row
            ROW -> R.drawable.ic_book_list_grid
        }
        listTypeToggle.setImageResource(listTypeIcon)

        recyclerView.layoutManager = when (type) {
            GRID -> GridLayoutManager(requireContext(), calculateSpanCount())
            ROW -> LinearLayoutManager(requireContext())
        }
        // Setting the adapter again makes RecyclerView drop its current item views and bind new
        // ones with the new type.
        recyclerView.adapter = adapter.apply { this.type = type }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // setupViews runs first so the binding and adapter exist before any emission; every
        // collector is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.run {
            viewModel.state
                .onEach(::onState)
                .launchIn(this)

            viewModel.action
                .onEach(::onAction)
                .launchIn(this)

            launch {
                viewModel.items.collectLatest(::onItems)
            }

            // Results are read for this destination's id and passed to the view model as
            // BookActionClick events.
            getBookActionsResult(R.id.bookListFragment)
                .onEach(::onBookActionsResult)
                .launchIn(this)
        }
    }
}
