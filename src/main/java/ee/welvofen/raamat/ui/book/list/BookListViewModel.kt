package ee.welvofen.raamat.ui.book.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map

import dagger.hilt.android.lifecycle.HiltViewModel

import ee.welvofen.raamat.model.BookListViewType.GRID
import ee.welvofen.raamat.model.BookListViewType.ROW
import ee.welvofen.raamat.model.Category
import ee.welvofen.raamat.model.Classification
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.ui.book.BookItemCategory
import ee.welvofen.raamat.ui.book.ItemType
import ee.welvofen.raamat.ui.book.toItem
import ee.welvofen.raamat.ui.book.actions.BookActionsDelegate
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.usecase.book.ObserveAuthorsBooksUseCase
import ee.welvofen.raamat.usecase.book.ObserveBookListViewTypeUseCase
import ee.welvofen.raamat.usecase.book.ObserveCategoryBooksUseCase
import ee.welvofen.raamat.usecase.book.ObserveCategoryUseCase
import ee.welvofen.raamat.usecase.book.ObserveClassificationBooksUseCase
import ee.welvofen.raamat.usecase.book.ObserveClassificationUseCase
import ee.welvofen.raamat.usecase.book.RefreshAuthorsBooksUseCase
import ee.welvofen.raamat.usecase.book.RefreshCategoryBooksUseCase
import ee.welvofen.raamat.usecase.book.RefreshClassificationBooksUseCase
import ee.welvofen.raamat.usecase.book.SetBookListViewTypeUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.userbook.GetUserBookUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveCompletedBooksUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveCurrentUserCompletedBooksUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveCurrentUserFavoriteBooksUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveFavoriteBooksUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveOpenBooksUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Dependencies come from Hilt, and the navigation arguments come from the SavedStateHandle. A
 * single args.type decides which book source, title, refresh call and starting layout are used, so
 * a new BookListType case needs a branch in each of the when blocks below.
 */
@HiltViewModel
class BookListViewModel @Inject constructor(
    bookActionsDelegateFactory: BookActionsDelegate.Factory,
    savedStateHandle: SavedStateHandle,
    observeClassificationBooksUseCase: ObserveClassificationBooksUseCase,
    observeCategoryBooksUseCase: ObserveCategoryBooksUseCase,
    observeAuthorsBooksUseCase: ObserveAuthorsBooksUseCase,
    observeFavoriteBooksUseCase: ObserveFavoriteBooksUseCase,
    observeCompletedBooksUseCase: ObserveCompletedBooksUseCase,
    observeCurrentUserFavoriteBooksUseCase: ObserveCurrentUserFavoriteBooksUseCase,
    observeCurrentUserCompletedBooksUseCase: ObserveCurrentUserCompletedBooksUseCase,
    observeOpenBooksUseCase: ObserveOpenBooksUseCase,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeClassificationUseCase: ObserveClassificationUseCase,
    private val observeCategoryUseCase: ObserveCategoryUseCase,
    private val refreshClassificationBooksUseCase: RefreshClassificationBooksUseCase,
    private val refreshCategoryBooksUseCase: RefreshCategoryBooksUseCase,
    private val refreshAuthorsBooksUseCase: RefreshAuthorsBooksUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val getUserBookUseCase: GetUserBookUseCase,
    private val setBookListViewTypeUseCase: SetBookListViewTypeUseCase,
    private val observeBookListViewTypeUseCase: ObserveBookListViewTypeUseCase,
) : ViewModel() {

    /**
     * args is read once at construction, and every when on args.type below works from this one
     * value.
     */
    private val args = BookListFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * These fields stay null until their observing coroutine gets its first emission. updateState
     * reads category and classification each time it rebuilds the title.
     */
    internal var category: Category? = null
    internal var classification: Classification? = null
    /**
     * Holds the latest value from observeProfileUseCase and stays null until it first emits.
     */
    internal var profile: Profile? = null
    /**
     * The safe cast gives null for every type other than Category, and null is never equal to the
     * literal. So this is true only for a Category argument whose id is exactly that code.
     */
    internal val isAudioBookCategory = (args.type as? BookListType.Category)?.id == "AUD"

    /**
     * Only updateState writes _state, and it always goes through update/copy, so fields other than
     * title keep their values.
     */
    private val _state = MutableStateFlow(BookListState())
    val state: Flow<BookListState> = _state

    /**
     * Channel() with no capacity is a rendezvous channel. send suspends until a receiver takes the
     * element, and receiveAsFlow hands each action to just one collector.
     */
    internal val _action = Channel<BookListAction>()
    val action = _action.receiveAsFlow()

    /**
     * This is the single entry point for UI events. Events with no branch below are still logged
     * and then ignored.
     */
    fun trySend(event: BookListEvent) {
        Timber.i("trySend $event")

        // Logging runs before dispatch, so every event is reported, including those that fall into
        // the empty else branch.
        logFirebaseEventUseCase(getOnEvent(event))

        when(event) {
            is BookListEvent.BookActionsClick -> onBookActionsClick(event.isbn)
            is BookListEvent.BookActionClick -> onBookActionClick(event.action)
            is BookListEvent.ListTypeToggleClick -> onListTypeToggleClick()
            else -> {}
        }
    }

    /**
     * One paged Flow is chosen per list type, and each PagingData it emits is mapped to UI items.
     * cachedIn(viewModelScope) keeps the loaded pages for as long as the ViewModel lives, so
     * collectors share them. Example: a Category with the audio id gives items tagged AUDIO_BOOK,
     * while every other type gives NONE.
     */
    val items = when(val type = args.type) {
        is BookListType.Classification -> observeClassificationBooksUseCase(type.id)
        is BookListType.Category -> observeCategoryBooksUseCase(type.id)
        is BookListType.Authors -> observeAuthorsBooksUseCase(type.ids)
        is BookListType.Favorite -> observeCurrentUserFavoriteBooksUseCase()
        is BookListType.Completed -> observeCurrentUserCompletedBooksUseCase()
        is BookListType.UserOpen -> observeOpenBooksUseCase(type.id)
        is BookListType.UserCompleted -> observeCompletedBooksUseCase(type.id)
        is BookListType.UserFavorite -> observeFavoriteBooksUseCase(type.id)
    }.map { paging ->
        val bookCategory = if (isAudioBookCategory) {
            // The category is decided once per PagingData emission, but it only depends on the
            // fixed argument, so every page gets the same value.
            BookItemCategory.AUDIO_BOOK
        } else {
            BookItemCategory.NONE
        }
        paging.map { book ->
            book.toItem(bookCategory, ItemType.SIMPLE)
        }
    }.cachedIn(viewModelScope)

    /**
     * This is the starting layout before any stored preference arrives. observeBookListViewType
     * overwrites it with each emitted value.
     */
    var bookListViewType = when (args.type) {
        is BookListType.Classification -> GRID
        is BookListType.Category -> GRID
        is BookListType.Authors -> GRID
        is BookListType.Favorite -> ROW
        is BookListType.Completed -> ROW
        is BookListType.UserOpen -> GRID
        is BookListType.UserCompleted -> GRID
        is BookListType.UserFavorite -> GRID
    }

    /**
     * Each call except updateState launches a coroutine in viewModelScope, so construction does
     * not wait for network or storage.
     */
    init {
        // For list types without a loaded name, this sets the title synchronously through
        // updateState.
        observeTitle()
        refreshBooks()
        observeProfile()
        observeBookListViewType()
    }

    /**
     * Classification and Category titles depend on loaded names, so they keep observing. Every
     * other type gets a fixed title at once.
     */
    private fun observeTitle() {
        when (val type = args.type) {
            is BookListType.Classification -> observeClassification(type.id)
            is BookListType.Category -> observeCategory(type.id)
            is BookListType.Authors -> updateState()
            is BookListType.Completed -> updateState()
            is BookListType.Favorite -> updateState()
            is BookListType.UserCompleted -> updateState()
            is BookListType.UserFavorite -> updateState()
            is BookListType.UserOpen -> updateState()
        }
    }

    /**
     * Each emission replaces the cached classification and rebuilds the title. The collection runs
     * until viewModelScope is cancelled.
     */
    private fun observeClassification(id: Long): Job {
        return viewModelScope.launch {
            observeClassificationUseCase(id).collect {
                classification = it
                updateState()
            }
        }
    }

    /**
     * This mirrors observeClassification for a category id, storing each emission in category
     * before rebuilding the title.
     */
    private fun observeCategory(id: String): Job {
        return viewModelScope.launch {
            observeCategoryUseCase(id).collect {
                category = it
                updateState()
            }
        }
    }

    /**
     * Only Classification, Category and Authors have a refresh use case. Each of these helpers
     * launches its own child coroutine, so the outer launch completes right after dispatching.
     */
    private fun refreshBooks(): Job {
        return viewModelScope.launch {
            when (val type = args.type) {
                is BookListType.Classification -> refreshClassificationBooks(type.id)
                is BookListType.Category -> refreshCategoryBooks(type.id)
                is BookListType.Authors -> refreshAuthorsBooks(type.ids)
                is BookListType.Completed -> { /* Does nothing */ }
                is BookListType.Favorite -> { /* Does nothing */ }
                is BookListType.UserCompleted -> { /* Does nothing */ }
                is BookListType.UserFavorite -> { /*  Does nothing */ }
                is BookListType.UserOpen -> { /* Does nothing */ }
            }
        }
    }

    /**
     * A failure becomes ShowError carrying the use case's error. Success sends RefreshItems so the
     * UI can reload the paged list after the data has been updated.
     */
    private fun refreshClassificationBooks(id: Long): Job {
        return viewModelScope.launch {
            when (val result = refreshClassificationBooksUseCase(id)) {
                is RefreshClassificationBooksUseCase.Result.Failure ->
                    _action.send(BookListAction.ShowError(result.error))
                // The send suspends this coroutine until the UI collects the action.
                RefreshClassificationBooksUseCase.Result.Success -> _action.send(BookListAction.RefreshItems)
            }
        }
    }

    private fun refreshCategoryBooks(id: String): Job {
        return viewModelScope.launch {
            when (val result = refreshCategoryBooksUseCase(id)) {
                is RefreshCategoryBooksUseCase.Result.Failure ->
                    _action.send(BookListAction.ShowError(result.error))
                RefreshCategoryBooksUseCase.Result.Success -> _action.send(BookListAction.RefreshItems)
            }
        }
    }

    private fun refreshAuthorsBooks(ids: Set<Long>): Job {
        return viewModelScope.launch {
            when (val result = refreshAuthorsBooksUseCase(ids)) {
                is RefreshAuthorsBooksUseCase.Result.Failure ->
                    _action.send(BookListAction.ShowError(result.error))
                RefreshAuthorsBooksUseCase.Result.Success -> _action.send(BookListAction.RefreshItems)
            }
        }
    }

    /**
     * This only stores the latest profile. Unlike the title observers, it does not rebuild state.
     */
    private fun observeProfile(): Job {
        return viewModelScope.launch {
            observeProfileUseCase().collect { profile = it }
        }
    }

    /**
     * The stored view type is the single source for layout changes, including those requested by
     * onListTypeToggleClick.
     */
    private fun observeBookListViewType(): Job {
        return viewModelScope.launch {
            observeBookListViewTypeUseCase().collect {
                bookListViewType = it
                // send suspends until the UI collects the action, so the stored type waits for a
                // collector instead of being dropped.
                _action.send(BookListAction.ChangeBookListViewType(type = it))
            }
        }
    }

    /**
     * This remembers which book the actions dialog was opened for. A newer actions click
     * overwrites it.
     */
    private var bookActionIsbn: String? = null

    /**
     * The ISBN is stored before the user book is fetched, so a BookActionClick that follows
     * relates to this book.
     */
    private fun onBookActionsClick(isbn: String): Job {
        return viewModelScope.launch {
            bookActionIsbn = isbn
            // The returned user book's flags become the dialog's arguments for which actions to
            // show.
            getUserBookUseCase(isbn).run {
                _action.send(
                    BookListAction.NavigateToBookActions(
                        isOpen = isOpen,
                        isFavorite = isFavorite,
                        isCompleted = isCompleted,
                        canOpen = canOpen,
                    )
                )
            }
        }
    }

    /**
     * The callbacks use trySend, which does not suspend. On the rendezvous channel, the action is
     * delivered only if a receiver is waiting at that moment.
     */
    private val bookActionsDelegate = bookActionsDelegateFactory.create(
        onActionCompleted = { _action.trySend(BookListAction.ShowBookActionCompletedMessage(it)) },
        onError = { _action.trySend(BookListAction.ShowError(it)) }
    )

    /**
     * This applies the chosen dialog action to the ISBN saved by onBookActionsClick.
     */
    private fun onBookActionClick(action: BookActionsDialog.Action): Job {
        return viewModelScope.launch {
            // With no saved ISBN, meaning no prior actions click or one already consumed, the
            // action is ignored.
            bookActionIsbn?.let {
                bookActionsDelegate.onActionClick(it, action)
                // Clearing happens after the delegate call returns. Any later action needs a fresh
                // actions click.
                bookActionIsbn = null
            }
        }
    }

    /**
     * The new type is derived from the current in-memory value, for example GRID gives ROW.
     * bookListViewType is not set here; it changes only when observeBookListViewTypeUseCase emits.
     */
    private fun onListTypeToggleClick(): Job {
        return viewModelScope.launch {
            val newViewType = when (bookListViewType) {
                GRID -> ROW
                ROW -> GRID
            }

            setBookListViewTypeUseCase(newViewType)
        }
    }

    /**
     * The title variant follows args.type. Classification and Category use the loaded name,
     * falling back to an empty name while that object is still null.
     */
    internal fun updateState() {
        _state.update {
            it.copy(
                title = when(val type = args.type) {
                    is BookListType.Classification -> BookListState.Title.Classification(classification?.name.orEmpty())
                    is BookListType.Category -> BookListState.Title.Category(category?.name.orEmpty())
                    is BookListType.Authors -> BookListState.Title.Authors
                    is BookListType.Completed -> BookListState.Title.Completed
                    is BookListType.Favorite -> BookListState.Title.Favorite
                    is BookListType.UserOpen -> BookListState.Title.UserOpen
                    is BookListType.UserCompleted -> BookListState.Title.UserCompleted
                    is BookListType.UserFavorite -> BookListState.Title.UserFavorite
                }
            )
        }
    }
}
