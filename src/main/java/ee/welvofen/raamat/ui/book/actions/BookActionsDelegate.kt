/*
 * Turns a book action chosen in the actions dialog into a call on the matching user-book use case
 * for one ISBN. onActionClick routes each action to a private handler, which stamps the current
 * time, awaits its use case and reports the outcome through one of two callbacks fixed at
 * creation. On success onActionCompleted receives the same action; on failure onError receives the
 * failure's exception. Use cases come from dependency injection, while the callbacks are passed
 * through Factory.create, so each delegate is tied to one caller.
 */
package ee.welvofen.raamat.ui.book.actions

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog.Action
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase
import ee.welvofen.raamat.usecase.userbook.AddToCompletedUseCase
import ee.welvofen.raamat.usecase.userbook.AddToFavoriteUseCase
import ee.welvofen.raamat.usecase.userbook.AddToOpenUseCase
import ee.welvofen.raamat.usecase.userbook.RemoveFromCompletedUseCase
import ee.welvofen.raamat.usecase.userbook.RemoveFromFavoriteUseCase
import ee.welvofen.raamat.usecase.userbook.RemoveFromOpenUseCase
import java.time.ZonedDateTime

/**
 * Holds no mutable state beyond the injected use cases and the two callbacks, so repeated clicks
 * go through the same instance unchanged.
 */
class BookActionsDelegate @AssistedInject constructor(
    private val addToOpenUseCase: AddToOpenUseCase,
    private val removeFromOpenUseCase: RemoveFromOpenUseCase,
    private val addToFavoriteUseCase: AddToFavoriteUseCase,
    private val removeFromFavoriteUseCase: RemoveFromFavoriteUseCase,
    private val addToCompletedUseCase: AddToCompletedUseCase,
    private val removeFromCompletedUseCase: RemoveFromCompletedUseCase,
    private val stopMediaServiceUseCase: StopMediaServiceUseCase,
    @Assisted private val onActionCompleted: (BookActionsDialog.Action) -> Unit,
    @Assisted private val onError: (Exception) -> Unit,
) {

    /**
     * Suspends until the chosen use case returns, so it must be called from a coroutine.
     * NavigateToBookDetails needs no use case and is passed straight back to onActionCompleted;
     * any action without a branch here triggers no callback at all.
     */
    suspend fun onActionClick(isbn: String, action: Action) {
        when (action) {
            Action.AddToOpen -> addToOpen(isbn)
            Action.RemoveFromOpen -> removeFromOpen(isbn)
            Action.AddToFavorite -> addToFavorite(isbn)
            Action.RemoveFromFavorite -> removeFromFavorite(isbn)
            Action.AddToCompleted -> addToCompleted(isbn)
            Action.RemoveFromCompleted -> removeFromCompleted(isbn)
            Action.NavigateToBookDetails -> onActionCompleted(action)
            else -> Unit
        }
    }

    /**
     * Each handler reads the clock once, right before its use case runs, and passes that time
     * along; a result that is neither Success nor Failure calls neither callback.
     */
    private suspend fun addToOpen(isbn: String) {
        val time = ZonedDateTime.now()
        when (val result = addToOpenUseCase(isbn, time)) {
            AddToOpenUseCase.Result.Success -> onActionCompleted(Action.AddToOpen)
            is AddToOpenUseCase.Result.Failure -> onError(result.error)
            else -> Unit
        }
    }

    private suspend fun removeFromOpen(isbn: String) {
        val time = ZonedDateTime.now()
        when (val result = removeFromOpenUseCase(isbn, time)) {
            // Playback for this ISBN is stopped only after a successful removal, and only after
            // onActionCompleted has run; on Failure the Audiobook and Tts services are left as
            // they were.
            RemoveFromOpenUseCase.Result.Success -> {
                onActionCompleted(Action.RemoveFromOpen)
                // Stop any playback of the removed book
                stopMediaServiceUseCase(
                    setOf(
                        StopMediaServiceUseCase.Service.Audiobook,
                        StopMediaServiceUseCase.Service.Tts
                    ),
                    isbn
                )
            }
            is RemoveFromOpenUseCase.Result.Failure -> onError(result.error)
            else -> Unit
        }
    }

    private suspend fun addToFavorite(isbn: String) {
        val time = ZonedDateTime.now()
        when (val result = addToFavoriteUseCase(isbn, time)) {
            AddToFavoriteUseCase.Result.Success -> onActionCompleted(Action.AddToFavorite)
            is AddToFavoriteUseCase.Result.Failure -> onError(result.error)
            else -> Unit
        }
    }

    private suspend fun removeFromFavorite(isbn: String) {
        val time = ZonedDateTime.now()
        when (val result = removeFromFavoriteUseCase(isbn, time)) {
            RemoveFromFavoriteUseCase.Result.Success -> onActionCompleted(Action.RemoveFromFavorite)
            is RemoveFromFavoriteUseCase.Result.Failure -> onError(result.error)
            else -> Unit
        }
    }

    private suspend fun addToCompleted(isbn: String) {
        val time = ZonedDateTime.now()
        when (val result = addToCompletedUseCase(isbn, time)) {
            AddToCompletedUseCase.Result.Success -> onActionCompleted(Action.AddToCompleted)
            is AddToCompletedUseCase.Result.Failure -> onError(result.error)
            else -> Unit
        }
    }

    private suspend fun removeFromCompleted(isbn: String) {
        val time = ZonedDateTime.now()
        when (val result = removeFromCompletedUseCase(isbn, time)) {
            RemoveFromCompletedUseCase.Result.Success -> onActionCompleted(Action.RemoveFromCompleted)
            is RemoveFromCompletedUseCase.Result.Failure -> onError(result.error)
            else -> Unit
        }
    }

    /**
     * Dagger generates this factory; callers supply only the two callbacks, and every call to
     * create builds a new delegate with the injected use cases and those callbacks.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            onActionCompleted: (BookActionsDialog.Action) -> Unit,
            onError: (Exception) -> Unit
        ): BookActionsDelegate
    }
}
