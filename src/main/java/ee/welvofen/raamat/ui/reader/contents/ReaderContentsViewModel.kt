/*
 * Backs the contents dialog. On creation it reads the isbn argument, fetches reader data for it,
 * turns the publication's table of contents into items and publishes them through a state flow.
 * Taps arrive through trySend, are logged to Firebase and answered by sending the tapped item's
 * locator on a one-shot action channel. When the view model is cleared, it releases the reader
 * data for the same isbn.
 */
package ee.welvofen.raamat.ui.reader.contents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.reader.GetInitDataUseCase
import ee.welvofen.raamat.usecase.reader.ReleaseInitDataUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.readium.r2.shared.publication.Publication
import timber.log.Timber

@HiltViewModel
class ReaderContentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val getInitDataUseCase: GetInitDataUseCase,
    private val releaseInitDataUseCase: ReleaseInitDataUseCase,
) : ViewModel() {

    /**
     * Throws if the handle lacks a non-null isbn, so construction fails before any data is
     * fetched.
     */
    private val args = ReaderContentsDialogArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(ReaderContentsState())
    val state: Flow<ReaderContentsState> = _state

    /**
     * A Channel delivers each action once to a single collector. With the default capacity,
     * trySend succeeds only while a collector is waiting to receive.
     */
    private val _action = Channel<ReaderContentsAction>()
    val action: Flow<ReaderContentsAction> = _action.receiveAsFlow()

    private var items: List<ReaderContentsState.Item> = listOf()

    init {
        initContents()
    }

    override fun onCleared() {
        // NonCancellable lets the release run even though viewModelScope is cancelled as part of
        // clearing.
        viewModelScope.launch(NonCancellable) {
            releaseInitDataUseCase(args.isbn)
        }
        super.onCleared()
    }

    fun trySend(event: ReaderContentsEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            is ReaderContentsEvent.ItemClick -> onItemClick(event.item)
        }
    }

    private fun initContents() {
        val data = getInitDataUseCase(args.isbn)
        // Entries whose link cannot be resolved to a locator are left out here.
        items = data.publication.tableOfContentItems()
        updateState()
    }

    private fun onItemClick(item: ReaderContentsState.Item) {
        _action.trySend(ReaderContentsAction.SetDestinationResult(item.locator))
    }

    private fun updateState() {
        _state.update {
            it.copy(
                items = items
            )
        }
    }
}

/**
 * Maps each top-level table-of-contents link to an Item, skipping links that locatorFromLink
 * returns null for and using an empty title when the link has none; child links are not visited.
 */
internal fun Publication.tableOfContentItems() =
    tableOfContents.mapNotNull { link ->
        locatorFromLink(link)?.let { locator ->
            ReaderContentsState.Item(link.title.orEmpty(), locator)
        }
    }
