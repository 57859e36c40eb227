/*
 * Runs text-to-speech playback of one book, identified by isbn, through Readium's TTS navigator
 * held inside a media session facade. The speed and book language from the use cases are merged
 * into preferencesManager, and each value is pushed to whatever TTS navigator the current session
 * holds. start builds a navigator from the publication and opens the session, and stop closes it.
 * Playing state, position and highlight are derived from the session flow, so they reset whenever
 * the session changes. Creation and playback errors reach the UI as Event values through a
 * buffered channel, and voice() picks the engine voice that matches the stored voice id.
 */
package ee.welvofen.raamat.tts

import android.app.Application
import android.content.Context

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import ee.welvofen.raamat.service.MediaServiceFacade
import ee.welvofen.raamat.service.UniversalMediaService
import ee.welvofen.raamat.tts.eki.EkiTtsEngine
import ee.welvofen.raamat.usecase.book.ObserveBookDetailsUseCase
import ee.welvofen.raamat.usecase.reader.GetInitDataUseCase
import ee.welvofen.raamat.usecase.reader.bookmark.SaveBookmarkUseCase
import ee.welvofen.raamat.usecase.reader.preference.ObserveTtsVoiceIdUseCase
import ee.welvofen.raamat.usecase.reader.tts.ObserveTtsSpeedUseCase
import ee.welvofen.raamat.utils.extensions.mapStateIn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.readium.navigator.media.common.MediaNavigator
import org.readium.navigator.media.tts.TtsNavigator
import org.readium.navigator.media.tts.TtsNavigatorFactory
import org.readium.navigator.media.tts.android.AndroidTtsEngine
import org.readium.navigator.media.tts.android.AndroidTtsPreferences
import org.readium.navigator.media.tts.android.AndroidTtsSettings
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.Language
import org.readium.r2.shared.util.Try

import timber.log.Timber

/**
 * The assisted parameters come from Factory.create, and Hilt injects the rest.
 */
class TtsServiceModel @AssistedInject constructor(
    @Assisted internal val isbn: String,
    @Assisted private val coroutineScope: CoroutineScope,
    @Assisted private val saveBookmarkUseCase: SaveBookmarkUseCase,
    @ApplicationContext private val context: Context,
    private val mediaServiceFacade: MediaServiceFacade,
    getInitDataUseCase: GetInitDataUseCase,
    observeBookDetailsUseCase: ObserveBookDetailsUseCase,
    observeTtsVoiceIdUseCase: ObserveTtsVoiceIdUseCase,
    observeTtsSpeedUseCase: ObserveTtsSpeedUseCase,
) : TtsNavigator.Listener, EkiTtsEngine.VoiceSelector {

    @AssistedFactory
    interface Factory {
        fun create(
            isbn: String,
            scope: CoroutineScope,
            saveBookmarkUseCase: SaveBookmarkUseCase,
        ): TtsServiceModel
    }

    /**
     * A non-null job blocks further start calls; stop and the failure paths in openSession set it
     * back to null so the model can be started again.
     */
    private var launchJob: Job? = null

    /**
     * Read once at construction; its publication feeds the navigator factory and every bookmark
     * save.
     */
    private val initData = getInitDataUseCase(isbn)

    private val ttsEnginerProvider = ReaderTtsEngineProvider(context, voiceSelector = this)

    private val ttsNavigatorFactory = TtsNavigatorFactory(
        context as Application,
        initData.publication,
        ttsEnginerProvider
    )

    /**
     * Starts with the Estonian locale until book details arrive; the current value is also what a
     * newly created navigator receives in openSession.
     */
    internal val preferencesManager = MutableStateFlow(
        AndroidTtsPreferences(
            language = Language(
                "et_EE"
            )
        )
    )

    /**
     * Drives the voice id lookup in init, so a language change reloads selectedVoice.
     */
    internal val bookLanguage = MutableStateFlow("et_EE")

    /**
     * Null when there is no session, or when the session's navigator is not a TTS navigator with
     * these Android type arguments.
     */
    private val navigatorNow = mediaServiceFacade.session
        .mapStateIn(coroutineScope) { it?.ttsNavigator }

    sealed class Event {
        class OnError(val error: TtsError) : Event()
        class OnMissingVoiceData(val language: Language) : Event()
    }

    /**
     * Buffered, and exposed through receiveAsFlow, so each event goes to a single collector rather
     * than to all of them.
     */
    private val _events = Channel<Event>(Channel.BUFFERED)
    val events = _events
        .receiveAsFlow()

    private val _isStarting = MutableStateFlow(false)
    val isStarting: StateFlow<Boolean> = _isStarting

    val isEnabled: StateFlow<Boolean> = mediaServiceFacade.session
        .mapStateIn(coroutineScope) { it != null }

    /**
     * With no session the fallback flow emits null, which maps to false; it is true only while the
     * navigator's playback has playWhenReady set.
     */
    val isPlaying: StateFlow<Boolean> = mediaServiceFacade.session
        .flatMapLatest { it?.navigator?.playback ?: MutableStateFlow(null) }
        .map { it?.playWhenReady == true }
        .stateIn(coroutineScope, SharingStarted.Eagerly, false)

    val position: StateFlow<Locator?> = mediaServiceFacade.session
        .flatMapLatest { it?.navigator?.currentLocator ?: MutableStateFlow(null) }
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * Follows the utterance being spoken rather than the reading position, so it can differ from
     * position.
     */
    val highlight: StateFlow<Locator?> = mediaServiceFacade.session
        .flatMapLatest { it?.ttsNavigator?.location ?: MutableStateFlow(null) }
        .map { it?.utteranceLocator }
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * Holds the voice id for the current book language, and voice() reads it whenever the engine
     * asks for a voice.
     */
    internal val selectedVoice = MutableStateFlow<String?>(null)

    private val UniversalMediaService.Session.ttsNavigator
        get() = navigator as? TtsNavigator<AndroidTtsSettings, AndroidTtsPreferences, AndroidTtsEngine.Error, AndroidTtsEngine.Voice>

    init {
        coroutineScope.launch {
            // flatMapLatest cancels the lookup for the old language when bookLanguage changes, so
            // a late result for the old language cannot overwrite the new one.
            bookLanguage
                .flatMapLatest { observeTtsVoiceIdUseCase(it) }
                .collect { selectedVoice.emit(it) }
        }
        coroutineScope.launch {
            observeTtsSpeedUseCase().collect {
                // copy keeps the language and other fields and replaces only the speed, converted
                // to Double.
                preferencesManager.emit(
                    preferencesManager.value.copy(speed = it.toDouble())
                )
            }
        }

        coroutineScope.launch {
            observeBookDetailsUseCase(isbn)
                .filterNotNull()
                .collect {
                    // Updates the preference language before bookLanguage, so the navigator gets
                    // the new language before the voice lookup restarts.
                    preferencesManager.emit(
                        preferencesManager.value.copy(language = Language(it.language))
                    )
                    bookLanguage.emit(it.language)
                }
        }

        // A playback that ends closes the whole session through stop. A failure is cast to the TTS
        // failure type to reach its error.
        mediaServiceFacade.session
            .flatMapLatest { it?.navigator?.playback ?: MutableStateFlow(null) }
            .onEach {
                when (val state = it?.state) {
                    is MediaNavigator.State.Ended -> stop()
                    is MediaNavigator.State.Failure -> onPlaybackError((state as TtsNavigator.State.Failure).error)
                    is MediaNavigator.State.Ready -> {}
                    is MediaNavigator.State.Buffering -> {}
                    else -> {}
                }
            }
            .launchIn(coroutineScope)

        // With no navigator the value is dropped; a navigator created later still starts from
        // preferencesManager.value.
        preferencesManager
            .onEach { navigatorNow.value?.submitPreferences(it) }
            .launchIn(coroutineScope)

        // Each page change in the media service saves a bookmark for this publication and isbn.
        mediaServiceFacade.setOnPageChange {
            saveBookmarkUseCase(initData.publication, it, isbn)
        }
    }

    fun start(locator: Locator) {
        // A second call while a job is set is ignored, and after a successful open the job stays
        // set until stop.
        if (launchJob != null) return
        launchJob = coroutineScope.launch {
            _isStarting.emit(true)
            openSession(locator)
            _isStarting.emit(false)
        }
    }

    private suspend fun openSession(
        locator: Locator,
        autoPlay: Boolean = false,
    ) {
        ttsNavigatorFactory ?: return

        val preferences = preferencesManager.value
        when (val navigator =
            ttsNavigatorFactory.createNavigator(this, locator, preferences)) {
            is Try.Success -> navigator.value?.let { service ->
                try {
                    mediaServiceFacade.openSession(isbn, service)
                } catch (e: Exception) {
                    // Closes the navigator that never reached the session, reports the error and
                    // clears launchJob so start can be tried again.
                    service.close()
                    _events.trySend(Event.OnError(TtsError.ServiceError(e)))
                    launchJob = null
                    return
                }
                if (autoPlay) {
                    service.play()
                }
            }

            is Try.Failure -> {
                // Clears the job before the suspending send, so a slow collector does not hold
                // back a retry.
                launchJob = null
                _events.send(Event.OnError(TtsError.Initialization(navigator.value)))
            }
        }
    }

    /**
     * Clearing launchJob before closing lets the next start call go through.
     */
    fun stop() {
        launchJob = null
        mediaServiceFacade.closeSession()
    }

    fun play() {
        navigatorNow.value?.play()
    }

    fun pause() {
        navigatorNow.value?.pause()
    }

    fun previous() {
        navigatorNow.value?.skipToPreviousUtterance()
    }

    fun next() {
        navigatorNow.value?.skipToNextUtterance()
    }

    /**
     * Called by the navigator when it asks to stop, and handled exactly like a user stop.
     */
    override fun onStopRequested() {
        stop()
    }

    /**
     * Each call builds a new StateFlow in coroutineScope; it lists voice id strings and is empty
     * while no TTS navigator is present.
     */
    fun availableVoices(): StateFlow<List<String>> {
        return navigatorNow
            .mapStateIn(coroutineScope) { it?.voices?.map { v -> v.id.value } ?: listOf() }
    }

    /**
     * Example: an engine error whose cause is EkiTtsEngine.Error.Network becomes
     * OnError(EngineError.Network), LanguageMissingData becomes OnMissingVoiceData for its
     * language, and any other cause becomes OnError(EngineError.Other).
     */
    private fun onPlaybackError(error: TtsNavigator.Error) {
        val event = when (error) {
            is TtsNavigator.Error.EngineError<*> -> {
                val err = error.cause as? EkiTtsEngine.Error
                val engineEvent = if (err == null) {
                    // A cause that is not an EkiTtsEngine.Error is reported as Other(Unknown).
                    Event.OnError(TtsError.EngineError.Other(EkiTtsEngine.Error.Unknown))
                } else {
                    if (err is EkiTtsEngine.Error.LanguageMissingData) {
                        Event.OnMissingVoiceData(err.language)
                    } else {
                        if (err is EkiTtsEngine.Error.Network) {
                            Event.OnError(TtsError.EngineError.Network(err))
                        } else {
                            Event.OnError(TtsError.EngineError.Other(err))
                        }
                    }
                }
                Timber.e("Error type: $error")
                engineEvent
            }

            is TtsNavigator.Error.ContentError -> {
                Event.OnError(TtsError.ContentError(error))
            }
        }

        // The send is launched because this function is not suspending and send may wait for
        // buffer space.
        coroutineScope.launch {
            _events.send(event)
        }
    }

    /**
     * Returns the first available voice whose id equals selectedVoice, or null when nothing
     * matches, for example before any id has been loaded.
     */
    override fun voice(
        language: Language?,
        availableVoices: Set<AndroidTtsEngine.Voice>,
    ): AndroidTtsEngine.Voice? {
        availableVoices.forEach {
            if (it.id.value == selectedVoice.value) {
                return it
            }
        }
        return null
    }
}
