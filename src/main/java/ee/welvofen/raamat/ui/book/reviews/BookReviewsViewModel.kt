/*
 * Builds the paged list for a book's reviews screen. A cached review pager is combined with the
 * observed book, a flag for whether the current user has reviewed, and the id of the user whose
 * comment is expanded. Each combination maps reviews to review items and, once the book has
 * loaded, puts a book header item on top. On creation it starts observing the book and refreshing
 * reviews, and a failed refresh reaches the screen as an error action on action. Incoming events
 * are logged, then either open the review editor for the loaded book or toggle which comment is
 * expanded.
 */
package ee.welvofen.raamat.ui.book.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Review
import ee.welvofen.raamat.ui.review.toBookItem
import ee.welvofen.raamat.usecase.book.ObserveBookUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.review.ObserveBookReviewsUseCase
import ee.welvofen.raamat.usecase.review.RefreshReviewsUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class BookReviewsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    observeBookReviewsUseCase: ObserveBookReviewsUseCase,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeBookUseCase: ObserveBookUseCase,
    private val refreshReviewsUseCase: RefreshReviewsUseCase
) : ViewModel() {

    /**
     * Navigation arguments restored from saved state; their isbn keys the book observation, the
     * review pager and the refresh.
     */
    private val args = BookReviewsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * With a rendezvous channel, send suspends until a collector of action receives, and trySend
     * fails, dropping the action, when no collector is waiting.
     */
    private val _action: Channel<BookReviewsAction> = Channel(Channel.RENDEZVOUS)

    /**
     * Hot event flow.
     */
    val action: Flow<BookReviewsAction> = _action.receiveAsFlow()

    /**
     * Null until observeBookUseCase emits; while null, items has no header and add-review clicks
     * are ignored.
     */
    private val book = MutableStateFlow<Book?>(null)
    private val hasCurrentUserReview = MutableStateFlow(false)
    private val expandedCommentUserId = MutableStateFlow<String?>(null)

    /**
     * Reviews paging data flow.
     */
    val items: Flow<PagingData<BookReviewsState.Item>> = combine(
        observeBookReviewsUseCase(args.isbn).cachedIn(viewModelScope),
        book,
        hasCurrentUserReview,
        expandedCommentUserId
    ) { reviews, book, hasCurrentUserReview, expandedCommentUserId ->
        reviews.map<Review, BookReviewsState.Item> { review ->
            if (review.isCurrentUser) {
                // Setting this while mapping a page makes combine emit again, so the header then
                // hides its rating container; nothing here sets it back to false.
                this.hasCurrentUserReview.value = true
            }
            BookReviewsState.Item.Review(
                item = review.toBookItem(
                    isCommentExpanded = review.user.id == expandedCommentUserId
                )
            )
        }.let { reviewItems ->
            book?.let { book ->
                reviewItems.insertHeaderItem(
                    item = book.toHeaderItem(
                        isRatingContainerVisible = !hasCurrentUserReview
                    )
                )
            } ?: reviewItems
        }
    }

    /**
     * Both calls launch in viewModelScope and run concurrently, ending when the view model is
     * cleared.
     */
    init {
        observeBook()
        refreshReviews()
    }

    /**
     * Triggers given [BookReviewsEvent] interpretation.
     */
    fun trySend(event: BookReviewsEvent) {
        // Every event is logged to Timber and Firebase before it is handled.
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            BookReviewsEvent.AddReviewClick -> onAddReviewClick()
            is BookReviewsEvent.CommentClick -> onCommentClick(userId = event.userId)
        }
    }

    private fun observeBook() = viewModelScope.launch {
        observeBookUseCase(isbn = args.isbn).collect { book ->
            this@BookReviewsViewModel.book.value = book
        }
    }

    private fun refreshReviews() = viewModelScope.launch {
        // Success needs no action; on Failure the coroutine suspends until the screen collects the
        // ShowError action.
        when (val result = refreshReviewsUseCase(isbn = args.isbn)) {
            RefreshReviewsUseCase.Result.Success -> {
                // do nothing
            }
            is RefreshReviewsUseCase.Result.Failure -> {
                _action.send(BookReviewsAction.ShowError(error = result.error))
            }
        }
    }

    private fun onAddReviewClick() {
        // Clicks before the book loads do nothing, and the navigation action is lost if no
        // collector is waiting on the rendezvous channel.
        book.value?.let { book ->
            _action.trySend(BookReviewsAction.NavigateToBookReview(isbn = book.isbn))
        }
    }

    private fun onCommentClick(userId: String) {
        // Toggles a single expanded comment: "u1" then "u1" gives null, while "u1" then "u2" gives
        // "u2".
        expandedCommentUserId.value = if (expandedCommentUserId.value == userId) null else userId
    }
}
