/*
 * Backs a user details screen by keeping the latest user and the latest recent books, each from
 * its own observed flow, in fields, and rebuilding one UI state from all of them whenever either
 * flow emits. A one-time refresh of the user also starts on creation, and a failed refresh becomes
 * an error action. Every click event is logged first, then turned into a navigation action for the
 * matching book list. State is a latest-value flow for rendering, while actions travel over a
 * channel, so each one reaches a single collector once.
 */
package ee.welvofen.raamat.ui.user.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.User
import ee.welvofen.raamat.ui.book.BookItemCategory
import ee.welvofen.raamat.ui.book.toItems
import ee.welvofen.raamat.ui.book.list.BookListType
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.ObserveUserUseCase
import ee.welvofen.raamat.usecase.user.RefreshUserUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveRecentUserBooksUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class UserDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeUserUseCase: ObserveUserUseCase,
    private val observeRecentUserBooksUseCase: ObserveRecentUserBooksUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
) : ViewModel() {

    /**
     * Every use case call and navigation target below is keyed by the userId from these arguments.
     */
    private val args = UserDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(UserDetailsState())
    val state: Flow<UserDetailsState> = _state

    /**
     * Created with no capacity, so the suspending send in refreshUser waits until the screen is
     * collecting actions.
     */
    private val _action = Channel<UserDetailsAction>()
    val action: Flow<UserDetailsAction> = _action.receiveAsFlow()

    /**
     * Stays null until the user flow first emits, so the name and picture fields in state are null
     * until then.
     */
    private var user: User? = null
    private var openBooks: List<Book> = emptyList()
    private var completedBooks: List<Book> = emptyList()
    private var favoriteBooks: List<Book> = emptyList()

    /**
     * Each call launches a coroutine in viewModelScope, so all three are cancelled together when
     * the ViewModel is cleared.
     */
    init {
        observeUser()
        observeUserBooks()
        refreshUser()
    }

    fun trySend(event: UserDetailsEvent) {
        Timber.i("trySend $event")
        // Logging happens before the when, so every event is recorded whichever branch handles it.
        logFirebaseEventUseCase.invoke(getOnEvent(event))
        when (event) {
            UserDetailsEvent.CompletedAllClick -> onCompletedAllClick()
            UserDetailsEvent.FavoriteAllClick -> onFavoriteAllClick()
            UserDetailsEvent.OpenAllClick -> onOpenAllClick()
        }
    }

    private fun observeUser() = viewModelScope.launch {
        observeUserUseCase(args.userId).collect { user ->
            this@UserDetailsViewModel.user = user
            updateState()
        }
    }

    // Loads up to 20 recent books per category
    private fun observeUserBooks() = viewModelScope.launch {
        observeRecentUserBooksUseCase(args.userId, 20).collect { userBooks ->
            openBooks = userBooks.open
            completedBooks = userBooks.completed
            favoriteBooks = userBooks.favorite
            updateState()
        }
    }

    private fun refreshUser() = viewModelScope.launch {
        when (val result = refreshUserUseCase(args.userId)) {
            // The result carries nothing to apply here; only a failure produces an action.
            RefreshUserUseCase.Result.Success -> Unit
            is RefreshUserUseCase.Result.Failure -> _action.send(UserDetailsAction.ShowError(result.error))
        }
    }

    private fun onCompletedAllClick() {
        val type = BookListType.UserCompleted(args.userId)
        _action.trySend(UserDetailsAction.NavigateToBookList(type))
    }

    private fun onFavoriteAllClick() {
        val type = BookListType.UserFavorite(args.userId)
        _action.trySend(UserDetailsAction.NavigateToBookList(type))
    }

    private fun onOpenAllClick() {
        val type = BookListType.UserOpen(args.userId)
        _action.trySend(UserDetailsAction.NavigateToBookList(type))
    }

    /**
     * Rebuilds the whole state from all cached fields, whichever flow emitted. For example, if
     * books arrive before the user, the sections are filled but the names are still null. Each
     * section is visible only when its list is non-empty.
     */
    private fun updateState() {
        _state.update { oldState ->
            oldState.copy(
                userProfilePictureUrl = user?.profilePictureUrl,
                userName = user?.firstName,
                lastName = user?.lastName,
                isOpenBooksVisible = openBooks.isNotEmpty(),
                openBooks = openBooks.toItems(),
                isCompletedBooksVisible = completedBooks.isNotEmpty(),
                completedBooks = completedBooks.toItems(BookItemCategory.POPULAR),
                isFavoriteBooksVisible = favoriteBooks.isNotEmpty(),
                favoriteBooks = favoriteBooks.toItems(BookItemCategory.POPULAR),
            )
        }
    }

}
