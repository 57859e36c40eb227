/*
 * Keeps a screen's list of one user's top reviews, with at most one review's comment expanded at a
 * time. On creation it collects the user's top reviews into a cached list. Each new list or
 * comment click rebuilds the state's items from that list and the expanded ISBN. Every incoming
 * event is logged before it is handled. A request to see all reviews leaves as a one-off
 * navigation action rather than as state.
 */
package ee.welvofen.raamat.ui.user.details.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.model.Review
import ee.welvofen.raamat.ui.review.toUserItems
import ee.welvofen.raamat.ui.user.details.UserDetailsFragmentArgs
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.review.ObserveUserTopReviewsUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class UserDetailsReviewsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeUserTopReviewsUseCase: ObserveUserTopReviewsUseCase
) : ViewModel() {

    /**
     * The user ID read here from the navigation arguments feeds both the review query and the
     * navigation action.
     */
    private val args = UserDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(UserDetailsReviewsState())
    val state: Flow<UserDetailsReviewsState> get() = _state

    private val _action = Channel<UserDetailsReviewsAction>()
    val action: Flow<UserDetailsReviewsAction> = _action.receiveAsFlow()

    /**
     * Together with reviews, this is the only input updateState uses, so a click can rebuild the
     * items without waiting for new data.
     */
    private var expandedCommentIsbn: String? = null
    private var reviews: List<Review> = emptyList()

    init {
        observeUserTopReviews()
    }

    fun trySend(event: UserDetailsReviewsEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase.invoke(getOnEvent(event))
        when (event) {
            is UserDetailsReviewsEvent.CommentClick -> onCommentClick(event.isbn)
            UserDetailsReviewsEvent.AllClick -> onAllClick()
        }
    }

    private fun observeUserTopReviews(): Job = viewModelScope.launch {
        observeUserTopReviewsUseCase.invoke(args.userId).collect {
            reviews = it
            updateState()
        }
    }

    private fun onCommentClick(isbn: String) {
        // Toggles the expansion: clicking ISBN A sets A, clicking A again sets null and collapses
        // it, and clicking B while A is open switches to B.
        expandedCommentIsbn = isbn.takeIf { it != expandedCommentIsbn }
        updateState()
    }

    private fun onAllClick() {
        _action.trySend(UserDetailsReviewsAction.NavigateToUserReviews(args.userId))
    }

    private fun updateState() {
        _state.update {
            // The items are rebuilt from the cached list each time, so an expanded comment stays
            // expanded when a new review list arrives.
            it.copy(reviews = reviews.toUserItems(expandedCommentIsbn))
        }
    }
}
