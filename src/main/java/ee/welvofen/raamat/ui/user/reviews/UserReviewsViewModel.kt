/*
 * Drives the user reviews screen for the userId read from the saved navigation arguments. On
 * creation it collects that user and copies the first and last name into state on each emission.
 * items pages the user's reviews and maps each one to a UI item that is marked expanded when its
 * book isbn matches the one expanded comment. UI events arrive through trySend, which logs them
 * and toggles that isbn for comment clicks.
 */
package ee.welvofen.raamat.ui.user.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import ee.welvofen.raamat.model.User
import ee.welvofen.raamat.ui.review.UserReviewItem
import ee.welvofen.raamat.ui.review.toUserItem
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.review.ObserveUserReviewsUseCase
import ee.welvofen.raamat.usecase.user.ObserveUserUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class UserReviewsViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  observeUserReviewsUseCase: ObserveUserReviewsUseCase,
  private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
  private val observeUserUseCase: ObserveUserUseCase
) : ViewModel() {

  /**
   * Throws if userId is missing or null, so the view model cannot be built without it.
   */
  private val args = UserReviewsFragmentArgs.fromSavedStateHandle(savedStateHandle)

  private val _state = MutableStateFlow(UserReviewsState())
  val state: Flow<UserReviewsState> = _state

  private val _action = Channel<UserReviewsAction>()
  val action: Flow<UserReviewsAction> = _action.receiveAsFlow()

  /**
   * Isbn of the one comment shown expanded, or null for none, so at most one comment is expanded
   * at a time.
   */
  private val expandedCommentIsbn = MutableStateFlow<String?>(null)

  /**
   * Each toggle re-emits the latest cached paging data with the expanded flags recomputed, and
   * cachedIn comes first so a toggle does not start a new load from the use case.
   */
  val items: Flow<PagingData<UserReviewItem>> = observeUserReviewsUseCase(args.userId)
    .cachedIn(viewModelScope)
    .combine(expandedCommentIsbn) { pagingData, expandedCommentIsbn ->
      pagingData.map { item ->
        item.toUserItem(item.book.isbn == expandedCommentIsbn)
      }
    }

  private var user: User? = null

  init {
    observeUser()
  }

  fun trySend(event: UserReviewsEvent) {
    Timber.i("trySend $event")
    logFirebaseEventUseCase(getOnEvent(event))
    when (event) {
      is UserReviewsEvent.CommentClick -> onCommentClick(event.isbn)
    }
  }

  private fun observeUser(): Job = viewModelScope.launch {
    observeUserUseCase(args.userId)
      .collect {
        user = it
        updateState()
      }
  }

  // Toggles the expanded comment: clicking the expanded one collapses it
  private fun onCommentClick(isbn: String) {
    expandedCommentIsbn.value = if (expandedCommentIsbn.value == isbn) null else isbn
  }

  /**
   * Reads the user field, so it must run after the collector assigns the latest user.
   */
  private fun updateState() = _state.update {
    it.copy(userName = user?.firstName, lastName = user?.lastName)
  }
}
