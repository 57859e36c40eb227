/*
 * Drives the magazine reader screen by turning stored magazine data and user events into one-shot
 * actions for a web view and a title state. On creation it starts observing the magazine for the
 * navigation id and asks for a hash refresh in parallel. Each observed emission updates the title,
 * publishes the hash and queues a reload of the magazine URL. User events go through trySend, and
 * lifecycle callbacks time reading sessions between resume and pause for analytics.
 */
package ee.welvofen.raamat.ui.magazine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.model.Event
import ee.welvofen.raamat.model.Magazine
import ee.welvofen.raamat.usecase.analytics.LogEventsUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.magazine.ObserveMagazineUseCase
import ee.welvofen.raamat.usecase.magazine.RefreshMagazineHashUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import java.time.ZonedDateTime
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
class MagazineViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeMagazineUseCase: ObserveMagazineUseCase,
    private val refreshMagazineHashUseCase: RefreshMagazineHashUseCase,
    private val logEventsUseCase: LogEventsUseCase,
) : ViewModel(),
    LifecycleEventObserver {

    /**
     * The magazine id comes from the navigation arguments saved for this screen.
     */
    private val id = MagazineFragmentArgs.fromSavedStateHandle(savedStateHandle).id
    internal var magazine: Magazine? = null
    private val _state = MutableStateFlow(MagazineState())
    val state: Flow<MagazineState> = _state
    /**
     * The channel is unbounded, so trySend is not refused for lack of capacity, and receiveAsFlow
     * hands each action to a single collector in the order it was sent.
     */
    private val _action = Channel<MagazineAction>(Channel.UNLIMITED)
    val action = _action.receiveAsFlow()
    private val _hash = MutableStateFlow<String?>(null)
    val hash: Flow<String?> = _hash
    /**
     * This is the start of the current reading session, or null when no session is open.
     */
    private var starLogEventTime: ZonedDateTime? = null

    init {
        observeMagazine()
        refreshMagazineHash()
    }

    /**
     * Every event is logged to Firebase first, and only the toolbar, archive and contents events
     * lead to further work.
     */
    fun trySend(event: MagazineEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            MagazineEvent.ToolbarClick -> onToolbarClick()
            MagazineEvent.ArchiveClick -> onArchiveClick()
            MagazineEvent.ContentsClick -> onContentsClick()
            else -> Unit
        }
    }

    private fun observeMagazine() = viewModelScope.launch {
        observeMagazineUseCase(id).collect {
            magazine = it
            updateState()
            // A reload is queued only for emissions that carry a hash, so an emission with a null
            // hash updates the title alone.
            it?.hash?.let { hash ->
                _hash.value = hash
                loadUrl(magazine?.magazineUrl)
            }
        }
    }

    /**
     * A failure becomes a ShowError action, and success needs no action here.
     */
    private fun refreshMagazineHash() = viewModelScope.launch {
        when (val result = refreshMagazineHashUseCase(id)) {
            is RefreshMagazineHashUseCase.Result.Failure -> _action.send(MagazineAction.ShowError(result.error))
            RefreshMagazineHashUseCase.Result.Success -> Unit
        }
    }

    /**
     * EnableClearHistory is queued before the reload, and the channel keeps that order for its
     * collector.
     */
    private fun onToolbarClick() {
        _action.trySend(MagazineAction.EnableClearHistory)
        loadUrl(magazine?.magazineUrl)
    }

    private fun onArchiveClick() {
        _action.trySend(MagazineAction.LoadUrl("javascript:MobileAPI.toggleArchive()"))
    }

    private fun onContentsClick() {
        _action.trySend(MagazineAction.LoadUrl("javascript:MobileAPI.toggleNavigation()"))
    }

    /**
     * A null URL, for example before the magazine first arrives, sends nothing.
     */
    internal fun loadUrl(url: String?) {
        url?.let { _action.trySend(MagazineAction.LoadUrl(it)) }
    }

    /**
     * Without a magazine the title falls back to the empty string.
     */
    internal fun updateState() {
        _state.update { it.copy(title = magazine?.title ?: "") }
    }

    /**
     * A session is logged with the resume time as its start and the current time as its end. If
     * there was no resume first, nothing is logged.
     */
    private fun logEvent() {
        starLogEventTime?.let {
            Event(
                type = Event.Type.MAGAZINE_READING,
                data = Event.Data(id, it, ZonedDateTime.now())
            ).run(logEventsUseCase::invoke)
        }
        // Clearing the start means a second pause without a resume cannot log the same session
        // twice.
        starLogEventTime = null
    }

    /**
     * These callbacks only arrive once this view model is registered as an observer of some
     * lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> starLogEventTime = ZonedDateTime.now()
            Lifecycle.Event.ON_PAUSE -> logEvent()
            else -> Unit
        }
    }
}
