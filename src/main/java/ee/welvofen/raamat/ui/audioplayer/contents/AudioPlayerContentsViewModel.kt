/*
 * Loads the chapters of one book and turns list clicks into one-time actions for the contents
 * dialog. On creation it collects the chapter flow for the isbn taken from the navigation
 * arguments. It stores each emission and copies it into the state flow. Each incoming event is
 * logged to analytics first and then dispatched. A click goes out through a channel rather than
 * the state, so it is handled once instead of being replayed.
 */
package ee.welvofen.raamat.ui.audioplayer.contents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import ee.welvofen.raamat.model.BookContent
import ee.welvofen.raamat.usecase.audioplayer.ObserveChaptersUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class AudioPlayerContentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeNrOfChaptersUseCase: ObserveChaptersUseCase
) : ViewModel() {

    /**
     * Read once from the navigation arguments. It is declared above init, so it is already set
     * when the chapter query starts.
     */
    private val isbn = AudioPlayerContentsDialogArgs.fromSavedStateHandle(savedStateHandle).isbn

    private val _state = MutableStateFlow(
        AudioPlayerContentsState()
    )
    val state: Flow<AudioPlayerContentsState> = _state

    /**
     * Created with the default rendezvous capacity and exposed through receiveAsFlow, so each
     * action is delivered to a single collector, once.
     */
    private val _action = Channel<AudioPlayerContentsAction>()
    val action: Flow<AudioPlayerContentsAction> = _action.receiveAsFlow()

    private var chapters: List<BookContent> = emptyList()

    init {
        observeNrOfChapters()
    }

    /**
     * Every event is logged before it is handled, and the when has one branch per event type.
     */
    fun trySend(event: AudioPlayerContentsEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase.invoke(getOnEvent(event))
        when (event) {
            is AudioPlayerContentsEvent.ItemClick -> onItemClick(event.bookContent)
        }
    }

    /**
     * Collection runs in viewModelScope and ends when the view model is cleared. Each emission
     * replaces the whole chapter list instead of merging into it.
     */
    private fun observeNrOfChapters() = viewModelScope.launch {
        observeNrOfChaptersUseCase.invoke(isbn).collect {
            chapters = it
            updateState()
        }
    }

    private fun onItemClick(bookContent: BookContent) {
        _action.trySend(AudioPlayerContentsAction.SetDestinationResult(bookContent))
    }

    private fun updateState() {
        _state.update {
            it.copy(
                chapters = chapters
            )
        }
    }
}
