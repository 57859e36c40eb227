/*
 * Drives a book review screen. On creation it watches login state and loads the user's existing
 * review for the ISBN from the navigation arguments, then turns screen events into create or
 * delete review calls. Screen state goes out through a StateFlow rebuilt from three private fields
 * by updateState, while one-shot commands go out through a channel. Each handler launches its own
 * coroutine in viewModelScope.
 */
package ee.welvofen.raamat.ui.book.review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.review.CreateReviewUseCase
import ee.welvofen.raamat.usecase.review.DeleteReviewUseCase
import ee.welvofen.raamat.usecase.review.GetUserReviewUseCase
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class BookReviewViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
  private val observeLoginStateUseCase: ObserveLoginStateUseCase,
  private val getUserReviewUseCase: GetUserReviewUseCase,
  private val createReviewUseCase: CreateReviewUseCase,
  private val deleteReviewUseCase: DeleteReviewUseCase,
) : ViewModel() {

  private val args = BookReviewFragmentArgs.fromSavedStateHandle(savedStateHandle)

  private val _state: MutableStateFlow<BookReviewState> =
    MutableStateFlow(BookReviewState())
  val state: Flow<BookReviewState> = _state

  /**
   * With a rendezvous channel, send suspends until a collector takes the action, so actions like
   * FillFields wait for the screen instead of being buffered. receiveAsFlow gives each action to
   * one collector.
   */
  private val _action = Channel<BookReviewAction>(Channel.RENDEZVOUS)
  val action: Flow<BookReviewAction> = _action.receiveAsFlow()

  private var isEditMode = false
  private var isInProgress = false
  /**
   * Holds the rating from the last OnRatingChanged event, and updateState only enables saving
   * while it is positive.
   */
  private var rating = BigDecimal.ZERO

  init {
    observeLoginState()
    getUserReview()
  }

  fun trySend(event: BookReviewEvent) {
    val receivedEvent = event.toString()
    Timber.i("trySend $receivedEvent")
    // Every event is logged before it is dispatched.
    logFirebaseEventUseCase(getOnEvent(event))
    when (event) {
      is BookReviewEvent.SaveButtonClick -> onSaveButtonClick(event.comment)
      is BookReviewEvent.OnRatingChanged -> onRatingChange(event.rating)
      BookReviewEvent.DeleteReviewClick -> onDeleteReviewClick()
    }
  }

  private fun observeLoginState() = viewModelScope.launch {
    observeLoginStateUseCase().collect {
      // Each false emission (logged out) sends navigation to onboarding, while true emissions are
      // ignored.
      if (!it) {
        _action.send(BookReviewAction.NavigateToOnboarding)
      }
    }
  }

  private fun getUserReview() = viewModelScope.launch {
    val review = getUserReviewUseCase(args.isbn)
    if (review != null) {
      _action.send(BookReviewAction.FillFields(review.rating, review.comment))
    }
    // A found review switches the screen to edit mode, and null keeps it in create mode.
    isEditMode = review != null
    updateState()
  }

  private fun onSaveButtonClick(comment: String) = viewModelScope.launch {
    if (rating == BigDecimal.ZERO) {
      return@launch
    }
    // Progress is shown before the request. It stays on after success and is cleared only on
    // failure, together with the error.
    isInProgress = true
    updateState()

    when (val result = createReviewUseCase(args.isbn, rating, comment)) {
      CreateReviewUseCase.Result.Success -> _action.send(BookReviewAction.SubmitReview)

      is CreateReviewUseCase.Result.Failure -> {
        isInProgress = false
        updateState()
        _action.send(BookReviewAction.ShowError(result.error))
      }
    }
  }

  private fun onRatingChange(rating: Float) = viewModelScope.launch {
    // For example, 4.5f becomes 4.5, and the following updateState enables saving because signum
    // is 1.
    this@BookReviewViewModel.rating = rating.toBigDecimal()
    updateState()
  }

  /**
   * Unlike saving, deletion shows no progress state.
   */
  private fun onDeleteReviewClick() = viewModelScope.launch {
    when (val result = deleteReviewUseCase(args.isbn)) {
      DeleteReviewUseCase.Result.Success -> _action.send(BookReviewAction.DeleteReview)

      is DeleteReviewUseCase.Result.Failure -> {
        _action.send(BookReviewAction.ShowError(result.error))
      }
    }
  }

  /**
   * Only these three fields are overwritten, so any other field of BookReviewState keeps its
   * value. A rating of 3 gives signum 1 and enables save, while 0 gives signum 0 and disables it.
   */
  private fun updateState() {
    _state.update {
      it.copy(
        isProgressVisible = isInProgress,
        isSaveButtonEnabled = rating.signum() == 1,
        isEditMode = isEditMode,
      )
    }
  }
}
