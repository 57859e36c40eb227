/*
 * Drives the e-book reader screen. It loads the publication and its start data for the ISBN in the
 * navigation arguments, then turns the UI events passed to trySend into one-shot ReaderAction
 * commands and a single ReaderState. The init block starts flow collectors for the book,
 * preferences, brightness, speech speed, bookmarks, profile and the text-to-speech model. Each
 * collector copies its latest value into a mutable field and calls updateState, which rebuilds the
 * state from all the fields together. Locator updates pass through a throttled flow that saves the
 * reading position, and the position is also saved on every ON_PAUSE lifecycle event.
 */
package ee.welvofen.raamat.ui.reader

import android.graphics.PointF
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.SPEED_DEFAULT
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.model.reader.InitData
import ee.welvofen.raamat.model.reader.ReaderInitData
import ee.welvofen.raamat.service.MediaServiceFacade
import ee.welvofen.raamat.tts.TtsServiceModel
import ee.welvofen.raamat.ui.reader.bookmarks.Result
import ee.welvofen.raamat.usecase.book.ObserveBookDetailsUseCase
import ee.welvofen.raamat.usecase.book.ObserveBookUseCase
import ee.welvofen.raamat.usecase.book.RefreshBookUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.reader.GetInitDataUseCase
import ee.welvofen.raamat.usecase.reader.ObserveBrightnessUseCase
import ee.welvofen.raamat.usecase.reader.ObservePreferencesUseCase
import ee.welvofen.raamat.usecase.reader.ReleaseInitDataUseCase
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase
import ee.welvofen.raamat.usecase.reader.UpdateInitDataLocatorUseCase
import ee.welvofen.raamat.usecase.reader.bookmark.CheckBookmarkAvailabilityUseCase
import ee.welvofen.raamat.usecase.reader.bookmark.GetExplicitBookmarkUseCase
import ee.welvofen.raamat.usecase.reader.bookmark.ObserveExplicitBookmarkUseCase
import ee.welvofen.raamat.usecase.reader.bookmark.SaveBookmarkUseCase
import ee.welvofen.raamat.usecase.reader.bookmark.SaveExplicitBookmarkUseCase
import ee.welvofen.raamat.usecase.reader.preference.ObserveTtsVoiceIdUseCase
import ee.welvofen.raamat.usecase.reader.preference.SetTtsVoiceIdUseCase
import ee.welvofen.raamat.usecase.reader.preference.SetTtsVoicesUseCase
import ee.welvofen.raamat.usecase.reader.tts.GetHighlightForTextUseCase
import ee.welvofen.raamat.usecase.reader.tts.ObserveTtsSpeedUseCase
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.userbook.AddToCompletedUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import ee.welvofen.raamat.utils.extensions.progression
import ee.welvofen.raamat.utils.extensions.roundTo
import ee.welvofen.raamat.utils.extensions.throttleLatest
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.locateProgression
import timber.log.Timber

@HiltViewModel
class ReaderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val getInitDataUseCase: GetInitDataUseCase,
    private val updateInitDataLocatorUseCase: UpdateInitDataLocatorUseCase,
    private val releaseInitDataUseCase: ReleaseInitDataUseCase,
    private val refreshBookUseCase: RefreshBookUseCase,
    private val observeLoginStateUseCase: ObserveLoginStateUseCase,
    private val observeBookUseCase: ObserveBookUseCase,
    private val observeBookDetailsUseCase: ObserveBookDetailsUseCase,
    private val observePreferencesUseCase: ObservePreferencesUseCase,
    private val observeBrightnessUseCase: ObserveBrightnessUseCase,
    private val observeTtsSpeedUseCase: ObserveTtsSpeedUseCase,
    private val setTtsVoicesUseCase: SetTtsVoicesUseCase,
    private val setTtsVoiceIdUseCase: SetTtsVoiceIdUseCase,
    private val observeTtsVoiceIdUseCase: ObserveTtsVoiceIdUseCase,
    private val saveBookmarkUseCase: SaveBookmarkUseCase,
    internal val saveExplicitBookmarkUseCase: SaveExplicitBookmarkUseCase,
    internal val getExplicitBookmarkUseCase: GetExplicitBookmarkUseCase,
    private val observeExplicitBookmarkUseCase: ObserveExplicitBookmarkUseCase,
    private val checkBookmarkAvailabilityUseCase: CheckBookmarkAvailabilityUseCase,
    private val addToCompletedUseCase: AddToCompletedUseCase,
    private val getHighlightForTextUseCase: GetHighlightForTextUseCase,
    private val logEventManager: EbookReaderLogEventManager,
    private val mediaServiceFacade: MediaServiceFacade,
    private val stopMediaServiceUseCase: StopMediaServiceUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    ttsServiceModelFactory: TtsServiceModel.Factory
) : ViewModel(), LifecycleEventObserver {

    // Navigation arguments read once; args.isbn keys every use case call and args.isPreview
    // selects the preview behaviour.
    private val args = ReaderFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(ReaderState())
    // With UNLIMITED capacity, trySend here never fails for lack of room, so the non-suspending
    // callers cannot drop actions; receiveAsFlow hands each action to one collector only once.
    internal val _action = Channel<ReaderAction>(Channel.UNLIMITED)
    private val _areToolbarsVisible = MutableStateFlow(false)
    // The speech model gets viewModelScope and the bookmark saver, so its coroutines live in the
    // same scope as this ViewModel's collectors.
    private var ttsServiceModel = ttsServiceModelFactory.create(
        args.isbn,
        viewModelScope,
        saveBookmarkUseCase
    )

    // Latest locator reported by the navigator; it feeds the throttled bookmark save, the ON_PAUSE
    // save and isBookmarkVisible.
    internal val currentLocator = MutableStateFlow<Locator?>(null)

    internal val action: Flow<ReaderAction> = _action.receiveAsFlow()

    val state: Flow<ReaderState> = _state
    val areToolbarsVisible: Flow<Boolean> = _areToolbarsVisible

    // Set from window insets in onInsetsChange and only passed on through updateState.
    private var topToolbarPadding: Int = 0
    private var bottomToolbarPadding: Int = 0

    // Pending auto-hide of the toolbars; touches, drags, slider moves and menu clicks cancel it so
    // the toolbars stay visible.
    private var optionsMenuSelfHideJob: Job? = null
    // sliderProgress holds the raw total progression, while progress holds the same value as a
    // rounded percentage.
    private var sliderProgress: Float = 0f
    private var progress: Int = 0

    // Assigned in initReaderData during init and later replaced by saveBookmark; reading it
    // earlier throws.
    private lateinit var initData: InitData

    internal lateinit var publication: Publication
    internal var book: Book? = null
    internal var bookLanguage: String? = null

    // Saved position found at open time, kept only until the user answers the bookmark-available
    // dialog.
    internal var implicitBookmark: Locator? = null
    internal var explicitBookmark: Locator? = null
    private var isLoadingVisible: Boolean = false
    private var isTtsEnabled: Boolean = false
    private var isTtsPlaying: Boolean = false

    internal var preferences: EpubPreferences = EpubPreferences()
    internal var speed: Float = SPEED_DEFAULT
    private var isLastPageInChapter: Boolean = false
    internal var isLastChapter: Boolean = false
    // Lets the first distinct page change after opening skip the toolbar hide.
    private var isBookJustOpened: Boolean = false

    // Holding a data class in a StateFlow drops a Page equal to the current one, so repeat reports
    // of the same page do not reach onDistinctPageChange.
    private val distinctPageChange = MutableStateFlow<Page?>(null)

    internal var profile: Profile? = null

    init {
        // Order matters: initReaderData must run before observeExplicitBookmark and
        // checkBookmarkAvailability, because both read the lateinit publication.
        checkActiveTtsSession()
        initReaderData()
        initDistinctPageChangeListener()
        initThrottledLocator()
        refreshBook()
        observeLoginState()
        observeBook()
        observePreferences()
        observeBrightness()
        observeTtsSpeed()
        observeExplicitBookmark()
        observeProfile()
        getBookLanguage()
        checkBookmarkAvailability()
        initTtsServiceObservers()
        initTtsEnabledObserver()
        initTtsStartingObserver()

        // Set last, so the first page change that arrives after construction still sees true.
        isBookJustOpened = true
    }

    private fun observeProfile() = viewModelScope.launch {
        observeProfileUseCase.invoke().collect {
            profile = it
        }
    }

    override fun onCleared() {
        // Passing NonCancellable as the context detaches this coroutine from the scope's job, so
        // the release still runs after viewModelScope has been cancelled.
        viewModelScope.launch(NonCancellable) {
            releaseInitDataUseCase.invoke(args.isbn)
        }
        super.onCleared()
    }

    // Single entry point for UI events; each event is logged to Timber and Firebase before it is
    // routed to its handler.
    fun trySend(event: ReaderEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase.invoke(getOnEvent(event))
        when (event) {
            is ReaderEvent.CreateFragmentFactory -> onCreateFragmentFactory(event.action)
            is ReaderEvent.ReaderInitialize -> onReaderInitialize(event.lifecycleOwner)
            is ReaderEvent.ReaderDestroy -> onReaderDestroy(event.lifecycleOwner)
            is ReaderEvent.ViewTouch -> onViewTouch(event.isTapForward)
            is ReaderEvent.DragEnd -> onDragEnd(event.offset)
            is ReaderEvent.ReaderContentClick -> onContentsClick()
            is ReaderEvent.ReaderContentsResult -> onReaderContentsResult(event.locator)
            is ReaderEvent.ReaderBookmarksResult -> viewModelScope.launch { onReaderBookmarksResult(event.result) }
            is ReaderEvent.TtsClick -> onTtsClick(event.locator)
            is ReaderEvent.AudioSettingsButtonClick -> onAudioSettingsButtonClick()
            is ReaderEvent.PlayPauseClick -> onPlayPauseClick()
            is ReaderEvent.NextClick -> onNextClick()
            is ReaderEvent.PreviousClick -> onPreviousClick()
            is ReaderEvent.InsetsChange -> onInsetsChange(event.topInset, event.bottomInset)
            is ReaderEvent.ProgressSliderDrag -> onProgressSliderDrag(event.value)
            is ReaderEvent.PageChange -> onPageChange(event.pageIndex, event.totalPages, event.locator)
            is ReaderEvent.LocatorChange -> onLocatorChange(event.locator)
            is ReaderEvent.BookCompletedClick -> onBookCompletedClick()
            is ReaderEvent.BookmarkAvailableClick -> onBookMarkAvailableClick(event.open)
            is ReaderEvent.StopAudiobookService -> onStopAudiobookService()
            // initData.locator follows the latest save, because saveBookmark copies each saved
            // locator into ReaderInitData; when it is null nothing is sent.
            ReaderEvent.NavigateToStart -> initData.locator?.let {
                _action.trySend(ReaderAction.NavigateToLocator(it))
            }
        }
    }

    private fun checkActiveTtsSession() {
        val activeSession = mediaServiceFacade.session.value
        // A null session also fails this check, so closeSession runs whenever there is no session
        // for this exact book.
        if (activeSession?.isbn != args.isbn) {
            mediaServiceFacade.closeSession()
        }
    }

    private fun initReaderData() {
        initData = getInitDataUseCase.invoke(args.isbn)
        publication = initData.publication
        preferences = initData.initialPreferences
    }

    private fun initDistinctPageChangeListener() {
        // Collects de-duplicated Page values; the starting null is filtered out, so nothing runs
        // until the first onPageChange.
        distinctPageChange
            .filterNotNull()
            .onEach { (pageIndex, totalPages, locator) ->
                onDistinctPageChange(pageIndex, totalPages, locator)
            }
            .launchIn(viewModelScope)
    }

    private fun initThrottledLocator() {
        currentLocator
            .filterNotNull()
            .throttleLatest(2.seconds)
            .onEach {
                // Only locators that get through throttleLatest with a 2 s window are saved, which
                // limits writes while pages turn quickly.
                saveBookmark(it)
            }
            .launchIn(viewModelScope)
    }


    private fun refreshBook() = viewModelScope.launch {
        refreshBookUseCase.invoke(args.isbn)
    }

    private fun observeLoginState() = viewModelScope.launch {
        // Each true emission refreshes the book again, for example after the user logs in while
        // the reader is open.
        observeLoginStateUseCase.invoke()
            .collect { isLoggedIn ->
                if (isLoggedIn) {
                    refreshBook()
                }
            }
    }

    private fun observeBook() = viewModelScope.launch {
        observeBookUseCase.invoke(args.isbn)
            .collect {
                book = it
                updateState()
            }
    }

    private fun observePreferences() = viewModelScope.launch {
        observePreferencesUseCase.invoke()
            .collect {
                preferences = it
                updateState()
            }
    }

    private fun observeBrightness() = viewModelScope.launch {
        observeBrightnessUseCase.invoke()
            .collect {
                // The brightness is divided by 100 before it goes to the window; a null value is
                // passed on as null.
                _action.send(ReaderAction.SetWindowBrightness(it?.div(100)))
            }
    }

    private fun observeTtsSpeed() = viewModelScope.launch {
        observeTtsSpeedUseCase.invoke()
            .collect {
                speed = it
                updateState()
            }
    }

    private fun observeExplicitBookmark() = viewModelScope.launch {
        observeExplicitBookmarkUseCase.invoke(args.isbn, publication)
            .collect {
                explicitBookmark = it
                updateState()
            }
    }

    private fun getBookLanguage() = viewModelScope.launch {
        observeBookDetailsUseCase.invoke(args.isbn)
            .filterNotNull()
            .collect {
                bookLanguage = it.language
            }
    }

    private fun checkBookmarkAvailability() = viewModelScope.launch {
        // Takes only the first emission of the book flow, so the availability check runs once per
        // ViewModel.
        val book = observeBookUseCase.invoke(args.isbn).first()
        val bookmark = checkBookmarkAvailabilityUseCase.invoke(book.isbn, publication)
        // A non-null result is kept in implicitBookmark and the dialog is requested;
        // onBookMarkAvailableClick later consumes it.
        if (bookmark != null) {
            implicitBookmark = bookmark

            _action.send(
                ReaderAction.NavigateToBookmarkAvailableDialog
            )
        }
    }

    private fun onCreateFragmentFactory(action: (InitData) -> Unit) {
        action(initData)
    }

    private fun onReaderInitialize(lifecycleOwner: LifecycleOwner) {
        startEbookReaderLogEventManager(lifecycleOwner)
        // Toolbars start visible only for full reader data; setupOptionsMenuSelfHide then hides
        // them after 3 s unless something cancels the job.
        _areToolbarsVisible.update { initData is ReaderInitData }
        setupOptionsMenuSelfHide()
    }

    private fun startEbookReaderLogEventManager(lifecycleOwner: LifecycleOwner) {
        // Reading-time logging is attached to the fragment lifecycle only for full books, never
        // for previews.
        if (!args.isPreview) {
            logEventManager.isbn = args.isbn
            lifecycleOwner.lifecycle.addObserver(logEventManager)
        }
    }

    private fun onReaderDestroy(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(logEventManager)
    }

    private fun setupOptionsMenuSelfHide() {
        optionsMenuSelfHideJob = viewModelScope.launch {
            delay(3.seconds)
            _areToolbarsVisible.update { false }
        }
    }


    private fun onViewTouch(isTapForward: Boolean?) = viewModelScope.launch {
        optionsMenuSelfHideJob?.cancel()

        // A null direction toggles the toolbars; a forward tap on the book's last page shows the
        // end message; a backward tap only cancels the auto-hide.
        if (isTapForward == null) {
            toggleToolbarsVisibility()
        } else if (isTapForward && isBookEnd()) {
            showEndMessage()
        }
    }

    internal fun isBookEnd(): Boolean {
        // Both flags must hold: isLastChapter is set in onLocatorChange and isLastPageInChapter in
        // onDistinctPageChange, so the result lags until both events have arrived.
        return isLastChapter && isLastPageInChapter
    }

    internal fun toggleToolbarsVisibility() {
        _areToolbarsVisible.update { !it }
    }

    private fun onDragEnd(offset: PointF) = viewModelScope.launch {
        optionsMenuSelfHideJob?.cancel()
        // A negative horizontal offset at the end of the book shows the end message, just as a
        // forward tap does.
        if (isBookEnd() && offset.x < 0F) {
            showEndMessage()
        }
    }

    internal fun showEndMessage() {
        _action.trySend(
            if (args.isPreview) {
                ReaderAction.ShowPreviewEndMessage(profile?.isTrialPeriodAvailable)
            } else {
                ReaderAction.ShowBookEndMessage
            }
        )
    }

    private fun onContentsClick() = viewModelScope.launch {
        optionsMenuSelfHideJob?.cancel()
        _action.send(ReaderAction.NavigateToContent(args.isbn))
    }

    private fun onReaderContentsResult(locator: Locator) = viewModelScope.launch {
        // While speech is on, the jump waits for playback to stop, then navigates and restarts
        // speech at the chosen chapter.
        if (isTtsEnabled) {
            // Once the speech has stopped, jump to the chosen chapter and continue reading aloud from there
            ttsServiceModel.isPlaying.filter { !it }.take(1)
                .onEach {
                    _action.send(ReaderAction.NavigateToLocator(locator))
                    ttsServiceModel.start(locator)
                }
                .launchIn(this)

            // The stop comes after the listener is attached, so the playing-to-stopped change
            // cannot be missed.
            ttsServiceModel.stop()
        } else {
            _action.send(ReaderAction.NavigateToLocator(locator))
        }
    }

    private fun onTtsClick(locator: Locator?) = viewModelScope.launch {
        optionsMenuSelfHideJob?.cancel()
        // Works as a toggle: stopping also clears the on-page highlight, and starting needs a
        // non-null locator or nothing happens.
        if (isTtsEnabled) {
            ttsServiceModel.stop()
            _action.send(ReaderAction.ShowHighlight(null))
        } else {
            locator?.let { ttsServiceModel.start(it) }
        }
    }

    private fun onAudioSettingsButtonClick() = viewModelScope.launch {
        // Does nothing until observeBookDetailsUseCase has supplied a language.
        bookLanguage?.let {
            _action.send(
                ReaderAction.ShowAudioSettingsDialog(it)
            )
        }
    }

    private fun onPlayPauseClick() = viewModelScope.launch {
        // Reads the current playing value once to decide whether to pause or resume.
        if (ttsServiceModel.isPlaying.first()) {
            ttsServiceModel.pause()
        } else {
            ttsServiceModel.play()
        }
    }

    private fun onNextClick() {
        ttsServiceModel.next()
    }

    private fun onPreviousClick() {
        ttsServiceModel.previous()
    }


    private fun onInsetsChange(topInset: Int, bottomInset: Int) = viewModelScope.launch {
        topToolbarPadding = topInset
        bottomToolbarPadding = bottomInset
        updateState()
    }

    private fun onProgressSliderDrag(value: Float) = viewModelScope.launch {
        optionsMenuSelfHideJob?.cancel()
        // The slider value is used as a total progression for the whole publication; if no locator
        // matches, the slider move is ignored and no spinner is shown.
        val locator = publication.locateProgression(value.toDouble()) ?: return@launch
        // The spinner stays on until the navigator reports the new page and onDistinctPageChange
        // clears it.
        isLoadingVisible = true
        updateState()
        _action.send(ReaderAction.NavigateToLocator(locator))
    }

    private fun onPageChange(pageIndex: Int, totalPages: Int, locator: Locator) = viewModelScope.launch {
        // Equal Page values are dropped by the StateFlow, see distinctPageChange.
        distinctPageChange.update {
            Page(pageIndex, totalPages, locator)
        }
    }

    private fun onDistinctPageChange(pageIndex: Int, totalPages: Int, locator: Locator) {
        // The last index counts as the last page, e.g. pageIndex 9 with totalPages 10 gives 9 >=
        // 9, which is true; totalPages 0 also gives true.
        isLastPageInChapter = pageIndex >= totalPages - 1
        // Turning a page hides the toolbars, except for the first page shown after opening.
        if (!isBookJustOpened) {
            _areToolbarsVisible.update { false }
        }
        isBookJustOpened = false
        isLoadingVisible = false
        updateState()

        displayProgress(locator)
        logBookEndEvent()
    }

    private fun displayProgress(locator: Locator) {
        // A total progression of 0.456 gives slider 0.456 and progress 46; a missing value gives 0
        // for both.
        sliderProgress = (locator.locations.totalProgression?.toFloat() ?: 0F)
        progress = locator.locations.totalProgression?.let { (it * 100).roundToInt() } ?: 0
        updateState()
    }

    private fun logBookEndEvent() {
        // Uses the same check as isBookEnd; once set, the end flag is never cleared here.
        if (isLastChapter && isLastPageInChapter) {
            logEventManager.endBookReach = true
        }
    }

    private fun onLocatorChange(locator: Locator) = viewModelScope.launch {
        currentLocator.update { locator }
        // Only the last reading-order entry counts as the last chapter; an empty reading order
        // gives null, which never equals the href.
        isLastChapter = publication.readingOrder.lastOrNull()?.url() == locator.href
        updateState()
    }

    internal suspend fun saveBookmark(locator: Locator) {
        // Until observeBook has delivered a book with an ISBN, nothing is saved.
        val isbn = book?.isbn ?: return
        saveBookmarkUseCase.invoke(publication, locator, isbn)
        // The persisted bookmark is written first, then the stored start data, then the local
        // initData copy that NavigateToStart reads.
        updateInitDataLocatorUseCase.invoke(isbn, locator)
        (initData as? ReaderInitData)?.let { readerData ->
            initData = readerData.copy(locator = locator)
        }
    }

    private fun onBookCompletedClick() = viewModelScope.launch {
        // Both the book and its ISBN are required; if either is missing, nothing is recorded and
        // no navigation happens.
        val book = book ?: return@launch
        val bookIsbn = book.isbn ?: return@launch

        // Marked completed with the current time in the device time zone before navigating to the
        // review screen.
        addToCompletedUseCase.invoke(bookIsbn, ZonedDateTime.now())

        _action.send(ReaderAction.NavigateToBookReview(bookIsbn))
    }

    private fun onBookMarkAvailableClick(save: Boolean) = viewModelScope.launch {
        // Navigates only when the user accepts; the implicit bookmark is cleared in both cases, so
        // the dialog answer is used once.
        if (save) {
            implicitBookmark?.let {
                _action.send(ReaderAction.NavigateToLocator(it))
            }
        }
        implicitBookmark = null
    }

    private fun onStopAudiobookService() {
        stopMediaServiceUseCase.invoke(setOf(StopMediaServiceUseCase.Service.Audiobook))
    }

    /**
     * TTS related methods
     */

    private fun initTtsServiceObservers() {
        // Only wires collectors to the speech model's flows; each one runs in viewModelScope for
        // the ViewModel's whole life.
        initTtsEventsObserver()
        initTtsPageLocationObserver()
        initTtsHighlightObserver()
        initTtsWordLocationObserver()
        initTtsPlayingObserver()
        initTtsVoicesObserver()
    }

    private fun initTtsEventsObserver() {
        ttsServiceModel.events.onEach {
            Timber.d("!!! onTtsEvent: $it")
            onTtsEvent(it)
        }.launchIn(viewModelScope)
    }

    private fun initTtsPageLocationObserver() {
        // Position changes move the page only while speech is enabled, at most as often as
        // throttleLatest with a 500 ms window lets through.
        ttsServiceModel.position.filterNotNull().distinctUntilChanged()
            .throttleLatest(500.milliseconds)
            .onEach {
                if (isTtsEnabled) {
                    _action.send(ReaderAction.NavigateToLocator(it))
                }
            }.launchIn(viewModelScope)
    }

    private fun initTtsHighlightObserver() {
        // Each new highlight is turned into a page highlight by getHighlightForTextUseCase; it is
        // skipped while speech is off.
        ttsServiceModel.highlight.filterNotNull().distinctUntilChanged()
            .onEach {
                if (isTtsEnabled) {
                    _action.send(ReaderAction.ShowHighlight(getHighlightForTextUseCase.invoke(it)))
                }
            }.launchIn(viewModelScope)
    }

    private fun initTtsWordLocationObserver() {
        // This collector reads the same position flow as initTtsPageLocationObserver but uses a 1
        // s window, so navigation actions can come from both.
        ttsServiceModel.position.filterNotNull().distinctUntilChanged()
            .throttleLatest(1.seconds)
            .onEach {
                if (isTtsEnabled) {
                    _action.send(ReaderAction.NavigateToLocator(it))
                }
            }.launchIn(viewModelScope)
    }

    private fun initTtsPlayingObserver() {
        ttsServiceModel.isPlaying
            .onEach {
                // Feeds the play or pause state shown in the UI.
                isTtsPlaying = it
                updateState()
            }.launchIn(viewModelScope)
    }

    private fun initTtsEnabledObserver() {
        ttsServiceModel.isEnabled
            .onEach {
                isTtsEnabled = it
                updateState()
            }
            .launchIn(viewModelScope)
    }

    private fun initTtsStartingObserver() {
        ttsServiceModel.isStarting
            .onEach {
                // Speech start-up reuses the page-loading spinner.
                isLoadingVisible = it
                updateState()
            }.launchIn(viewModelScope)
    }

    private fun initTtsVoicesObserver() {
        ttsServiceModel.availableVoices()
            .onEach { voices ->
                val language = bookLanguage ?: return@onEach

                val voiceList = voices.toList()
                setTtsVoicesUseCase.invoke(language, voiceList)

                val selectedVoice = observeTtsVoiceIdUseCase.invoke(language).first()
                // When no voice is chosen for this language, the first available voice becomes the
                // default; an empty list leaves the choice empty.
                if (selectedVoice == null && voiceList.isNotEmpty()) {
                    setTtsVoiceIdUseCase.invoke(language, voiceList[0])
                }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun onTtsEvent(event: TtsServiceModel.Event) {
        when (event) {
            is TtsServiceModel.Event.OnError -> {
                _action.send(ReaderAction.ShowTtsError(event.error))
            }

            is TtsServiceModel.Event.OnMissingVoiceData -> {
                _action.send(
                    ReaderAction.ShowError(
                        "Missing voice data for language ${event.language.locale.displayName}"
                    )
                )
            }

            else -> {}
        }
        // Every event, whatever its kind, ends by stopping speech, including kinds that show no
        // message.
        ttsServiceModel.stop()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        viewModelScope.launch {
            // The ViewModel is itself the lifecycle observer; window flags are adjusted on every
            // event.
            WindowFlagsAction(event, this@ReaderViewModel).run()
            if (event == Lifecycle.Event.ON_PAUSE) {
                // On pause the current position is saved at once, without waiting for the
                // throttled save.
                currentLocator.value?.let { saveBookmark(it) }
            }
        }
    }

    internal fun updateState() {
        // Arguments are passed by position, so their order must match ReaderState's constructor;
        // the paddings and progress are all Int and would be swapped without any compile error.
        _state.update { currentState ->
            currentState.copy(
                isLoadingVisible,
                sliderProgress,
                topToolbarPadding,
                bottomToolbarPadding,
                book?.title,
                isTtsEnabled,
                isTtsPlaying,
                progress,
                speed,
                preferences,
                isBookmarkVisible()
            )
        }
    }

    private fun isBookmarkVisible() =
        explicitBookmark?.let {
            // Shown only when the explicit bookmark is in the same resource and its progression
            // equals the current progression after roundTo(4); no explicit bookmark means hidden.
            it.href == currentLocator.value?.href && it.progression == currentLocator.value?.progression?.roundTo(4)
        } ?: false

    // Data class equality is what lets distinctPageChange drop repeated pages.
    private data class Page(
        val pageIndex: Int,
        val totalPages: Int,
        val locator: Locator
    )
}
