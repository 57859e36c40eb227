/*
 * Drives a book search screen. Query text arrives through trySend and is stored, and once it has
 * stayed unchanged for 300 ms a Refresh action tells the screen to reload the paged results. Each
 * paging source is built from the query value at the moment it is created. Item counts reported
 * back by the screen decide whether the no-results flag is shown. Book actions take two steps: a
 * first click records an ISBN and asks the screen to open the dialog with that book's flags, and
 * the chosen action then runs through the delegate.
 */
package ee.welvofen.raamat.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.book.ItemType
import ee.welvofen.raamat.ui.book.toItem
import ee.welvofen.raamat.ui.book.actions.BookActionsDelegate
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.usecase.book.CreateSearchPagingSourceUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.userbook.GetUserBookUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class SearchViewModel @Inject constructor(
    bookActionsDelegateFactory: BookActionsDelegate.Factory,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val createSearchPagingSourceUseCase: CreateSearchPagingSourceUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val getUserBookUseCase: GetUserBookUseCase,
) : ViewModel() {
    private val _state: MutableStateFlow<SearchState> = MutableStateFlow(SearchState())
    val state: Flow<SearchState> = _state

    /**
     * With UNLIMITED capacity, trySend does not fail for lack of room, so actions sent from
     * callbacks are not dropped; receiveAsFlow hands each action to a single collector.
     */
    private val _action: Channel<SearchAction> = Channel(Channel.UNLIMITED)
    val action: Flow<SearchAction> = _action.receiveAsFlow()

    private val query = MutableStateFlow("")
    /**
     * The factory reads query.value each time the pager needs a new source, so a new query only
     * takes effect after the screen refreshes; cachedIn keeps loaded pages in viewModelScope for
     * collectors that subscribe again.
     */
    val items: Flow<PagingData<BookItem>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE),
        pagingSourceFactory = { createSearchPagingSourceUseCase(query.value) },
    ).flow.map {
        it.map {
            it.toItem(holderType = ItemType.ROW_BOOK)
        }
    }.cachedIn(viewModelScope)

    private var profile: Profile? = null
    private var itemCount = 0

    private var bookActionIsbn: String? = null
    private val bookActionsDelegate = bookActionsDelegateFactory.create(
        onActionCompleted = { action -> _action.trySend(SearchAction.ShowBookActionCompletedMessage(action)) },
        onError = { error -> _action.trySend(SearchAction.ShowError(error)) },
    )

    init {
        observeQueryChanges()
        observeProfile()
    }

    fun trySend(event: SearchEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            is SearchEvent.QueryChanged -> onQueryChanged(event.query)
            is SearchEvent.ItemCountChanged -> onItemCountChanged(event.count)
            is SearchEvent.BookActionsClick -> onBookActionsClick(event.isbn)
            is SearchEvent.BookActionClick -> onBookActionClick(event.action)
        }
    }

    /**
     * The initial empty query also emits after 300 ms, giving one Refresh at start; because
     * MutableStateFlow skips equal values, setting the same text again triggers no refresh.
     */
    private fun observeQueryChanges() = viewModelScope.launch {
        query
            .debounce(QUERY_DEBOUNCE_MS)
            .collect {
                _action.trySend(SearchAction.Refresh)
            }
    }

    private fun observeProfile() = viewModelScope.launch {
        observeProfileUseCase().collect {
            profile = it
        }
    }

    private fun onQueryChanged(query: String) {
        this.query.value = query
    }

    /**
     * Only a new item count recomputes the no-results flag; a query change alone leaves the flag
     * as it was until the next count arrives.
     */
    private fun onItemCountChanged(itemCount: Int) {
        this.itemCount = itemCount
        updateState()
    }

    private fun onBookActionsClick(isbn: String) = viewModelScope.launch {
        bookActionIsbn = isbn
        val book = getUserBookUseCase(isbn)
        _action.trySend(
            SearchAction.NavigateToBookActions(
                isOpen = book.isOpen,
                isFavorite = book.isFavorite,
                isCompleted = book.isCompleted,
                canOpen = book.canOpen,
            ),
        )
    }

    /**
     * The ISBN is cleared after use, so a second action click without a new BookActionsClick does
     * nothing.
     */
    private fun onBookActionClick(action: BookActionsDialog.Action) = viewModelScope.launch {
        bookActionIsbn?.let { isbn ->
            bookActionsDelegate.onActionClick(isbn, action)
            bookActionIsbn = null
        }
    }

    private fun updateState() {
        // For example, a query of spaces with 0 items hides the message, while "tolkien" with 0
        // items shows it.
        _state.update { state -> state.copy(isNoResultsVisible = !query.value.isBlank() && itemCount == 0) }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val QUERY_DEBOUNCE_MS = 300L
    }
}
