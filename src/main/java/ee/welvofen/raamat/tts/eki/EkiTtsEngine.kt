/*
 * Speaks text for a Readium player either through the Android TextToSpeech service or, when the
 * chosen voice's id contains "eki", through a Synthesizer whose PCM output is played on an
 * AudioTrack. The companion's suspend invoke builds the voice set, waits for TextToSpeech to
 * initialise and returns null if it cannot. Each speak request is routed by doSpeak: Eki requests
 * go onto a conflated channel that a Default-dispatcher coroutine drains one at a time, and native
 * requests configure the engine's voice or language and queue the text. A small state machine
 * swaps in a new TextToSpeech when a native speak fails, holding requests until the new engine is
 * ready or reporting Service errors.
 */
package ee.welvofen.raamat.tts.eki

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import java.util.Locale
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.readium.navigator.media.tts.TtsEngine
import org.readium.navigator.media.tts.TtsEngine.RequestId
import org.readium.navigator.media.tts.android.AndroidTtsEngine
import org.readium.navigator.media.tts.android.AndroidTtsPreferences
import org.readium.navigator.media.tts.android.AndroidTtsSettings
import org.readium.r2.shared.util.Language
import timber.log.Timber

/**
 * The constructor is private, so instances come only from the companion's invoke, which passes
 * voices already ordered with the Eki voices first.
 */
class EkiTtsEngine private constructor(
    private val context: Context,
    engine: TextToSpeech,
    private val ekiSynthesizer: Synthesizer,
    private val settingsResolver: SettingsResolver,
    private val voiceSelector: VoiceSelector,
    override val voices: Set<AndroidTtsEngine.Voice>,
    initialPreferences: AndroidTtsPreferences
) : TtsEngine<AndroidTtsSettings, AndroidTtsPreferences, EkiTtsEngine.Error, AndroidTtsEngine.Voice> {

    companion object {
        const val EKI_MALE_VOICE_ID = "eki-male"
        const val EKI_FEMALE_VOICE_ID = "eki-female"
        /**
         * Both the AudioTrack format and its minimum buffer size use this rate, so the synthesized
         * bytes are played as 48 kHz mono 16-bit PCM.
         */
        private const val EKI_AUDIO_SAMPLE_RATE = 48000

        /**
         * Returns null only when TextToSpeech initialisation fails. The offered voices depend on
         * the default language from the resolved initial preferences. Native voices are kept only
         * if their language equals that language. For et_EE, Eki voices are added to them if a
         * Google engine is found, and otherwise replace them.
         */
        suspend operator fun invoke(
            context: Context,
            settingsResolver: SettingsResolver,
            voiceSelector: VoiceSelector,
            initialPreferences: AndroidTtsPreferences,
        ): EkiTtsEngine? {
            val ekiLanguage = Language("et_EE")
            val ekiVoices = listOf(
                AndroidTtsEngine.Voice(AndroidTtsEngine.Voice.Id(EKI_MALE_VOICE_ID), ekiLanguage),
                AndroidTtsEngine.Voice(AndroidTtsEngine.Voice.Id(EKI_FEMALE_VOICE_ID), ekiLanguage),
            )
            val isGoogleEngineAvailable = isGoogleTTSAvailable(context)
            val engine = initializeTextToSpeech(context, isGoogleEngineAvailable) ?: return null
            val synthesizer = Synthesizer(context)

            val defaultLanguage = settingsResolver.settings(initialPreferences).language
            // engine.voices is the only call inside the try, so a failure there yields an empty
            // set. An unexpected quality value in toTtsEngineVoice is not caught and throws out of
            // invoke.
            val voices = ((try {
                engine.voices
            } catch (e: Exception) { null })
                ?.map { it.toTtsEngineVoice() }?.filter { it.language == defaultLanguage }?.toSet()
                ?: emptySet()).let {
                // For the Eki language the Eki voices are offered too
                if (defaultLanguage == ekiLanguage) {
                    // Without a Google engine, any native Estonian voices are dropped, and only
                    // the two Eki voices remain.
                    if (isGoogleTTSAvailable(context)) {
                        it + ekiVoices.toSet()

                    } else {
                        ekiVoices.toSet()
                    }
                } else {
                    it
                }

            }

            // toMap keeps the last value for a repeated key, so this maps the default language to
            // the last voice in set order. For example, native [a, b] plus the Eki voices gives
            // {et_EE: eki-female}. An empty voice set gives an empty map.
            val initialPreferencesToUse = initialPreferences.copy(voices = voices.map { defaultLanguage to it.id }.toMap())

            val orderedVoiceList = sortVoices(voices.toList())
            return EkiTtsEngine(
                context,
                engine,
                synthesizer,
                settingsResolver,
                voiceSelector,
                orderedVoiceList,
                initialPreferencesToUse)
        }

        /**
         * Suspends until OnInitListener reports a status. If the status is not SUCCESS, or the
         * await is cancelled, the finally block shuts the half-built instance down, and null is
         * returned. When a Google engine package is found, it is requested explicitly.
         */
        private suspend fun initializeTextToSpeech(context: Context, isGoogleEngineAvailable: Boolean): TextToSpeech? =
            CompletableDeferred<Boolean>().let { init ->
                val listener = TextToSpeech.OnInitListener { status -> init.complete(status == TextToSpeech.SUCCESS) }
                if (isGoogleEngineAvailable) {
                    TextToSpeech(context, listener, getGoogleTTSEngine(context))
                } else {
                    TextToSpeech(context, listener)
                }.let { tts ->
                    var isReady = false
                    try {
                        isReady = init.await()
                    } finally {
                        if (!isReady) tts.shutdown()
                    }
                    tts.takeIf { isReady }
                }
            }

        /**
         * Example: [g1, eki-female, eki-male] becomes [eki-male, eki-female, g1]. A null list
         * gives an empty set. The result is a LinkedHashSet, so this order is what callers
         * iterate.
         */
        private fun sortVoices(voices: List<AndroidTtsEngine.Voice>?): Set<AndroidTtsEngine.Voice> {
            val orderedVoices = mutableListOf<AndroidTtsEngine.Voice>()
            voices?.let {
                val ekiVoiceMale = voices.firstOrNull { it.id.value == EKI_MALE_VOICE_ID }
                ekiVoiceMale?.let {
                    orderedVoices.add(it)
                }
                val ekiVoiceFemale = voices.firstOrNull { it.id.value == EKI_FEMALE_VOICE_ID }
                ekiVoiceFemale?.let {
                    orderedVoices.add(it)
                }
                orderedVoices.addAll(
                    voices.filter {
                        it != ekiVoiceMale && it != ekiVoiceFemale
                    }
                )
            }
            return orderedVoices.toSet()
        }

        private fun getGoogleTTSEngine(context: Context): String? {
            // Get list of installed TTS apps
            val checkTTSIntent = Intent("android.speech.tts.engine.CHECK_TTS_DATA")
            // Lists the activities that answer the TTS data-check intent, which installed TTS
            // engines provide.
            val list = context.packageManager.queryIntentActivities(checkTTSIntent, 0)
            list.forEach {
                with (it.activityInfo.packageName) {
                    // The first package whose name contains "google", ignoring case, is taken. If
                    // none matches, null means the platform default engine is used.
                    if (contains("google", true)) {
                        // This is probably the one
                        return this
                    }
                }
            }
            return null
        }

        private fun isGoogleTTSAvailable(context: Context): Boolean =
            getGoogleTTSEngine(context) != null

        /**
         * Maps the five platform quality constants to Readium levels. Any other value throws
         * IllegalStateException.
         */
        private fun android.speech.tts.Voice.toTtsEngineVoice() = AndroidTtsEngine.Voice(
            id = AndroidTtsEngine.Voice.Id(name),
            language = Language(locale),
            quality = when (quality) {
                Voice.QUALITY_VERY_LOW -> AndroidTtsEngine.Voice.Quality.Lowest
                Voice.QUALITY_LOW -> AndroidTtsEngine.Voice.Quality.Low
                Voice.QUALITY_NORMAL -> AndroidTtsEngine.Voice.Quality.Normal
                Voice.QUALITY_HIGH -> AndroidTtsEngine.Voice.Quality.High
                Voice.QUALITY_VERY_HIGH -> AndroidTtsEngine.Voice.Quality.Highest
                else -> error("Unexpected voice quality.")
            },
            requiresNetwork = isNetworkConnectionRequired
        )

    }

    /**
     * Holds one speak call, so it can be queued while a replacement engine is starting and
     * replayed afterwards.
     */
    internal data class Request(
        val id: RequestId,
        val text: String,
        val language: Language?
    )

    sealed class Error private constructor(
        override val message: String,
        override val cause: org.readium.r2.shared.util.Error? = null
    ) : TtsEngine.Error {

        internal companion object {
            /**
             * Any code not listed, including the -1 used by the Eki path and by the
             * single-argument onError, becomes Unknown.
             */
            internal fun fromNativeError(code: Int): Error =
                when (code) {
                    TextToSpeech.ERROR_NOT_INSTALLED_YET -> NotInstalledYet
                    TextToSpeech.ERROR_INVALID_REQUEST -> InvalidRequest
                    TextToSpeech.ERROR_NETWORK_TIMEOUT -> NetworkTimeout
                    TextToSpeech.ERROR_NETWORK -> Network
                    TextToSpeech.ERROR_OUTPUT -> Output
                    TextToSpeech.ERROR_SERVICE -> Service
                    TextToSpeech.ERROR_SYNTHESIS -> Synthesis
                    else -> Error.Unknown
                }
        }

        data object Unknown : Error("An unknown error occurred.")
        data object Network : Error("A network error occurred.")
        data object NetworkTimeout : Error("Network timeout")
        data object InvalidRequest : Error("Invalid request")
        data object Service : Error("An error occurred with the TTS service.")
        data object Output : Error("An error related to the output occurred.")
        data object Synthesis : Error("Synthesis failed.")
        data object NotInstalledYet : Error("Voice not installed yet.")
        data class LanguageMissingData(val language: Language) : Error("Language data is missing.")
    }

    /**
     * Turns preferences into settings. It is called at construction and on every
     * submitPreferences.
     */
    interface SettingsResolver {
        fun settings(preferences: AndroidTtsPreferences): AndroidTtsSettings
    }

    /**
     * Its choice decides both whether a request goes to the Synthesizer (when the id contains
     * "eki") and which native voice is the fallback in findFallbackVoice.
     */
    fun interface VoiceSelector {
        fun voice(language: Language?, availableVoices: Set<AndroidTtsEngine.Voice>): AndroidTtsEngine.Voice?
    }


    /**
     * EngineAvailable holds the live TextToSpeech. WaitingForService holds requests while a new
     * engine is being created. Failure means the last reconnection failed, and the next speak
     * retries.
     */
    private sealed class State {
        data class EngineAvailable(val engine: TextToSpeech) : State()

        /**
         * Requests sent while the synthesizer TTS service is unbound and not connected.
         * A connection was initiated or will be initiated to fulfill the requests.
         */
        internal data class WaitingForService(
            val pendingRequests: MutableList<Request> = mutableListOf()
        ) : State()

        data class Failure(val error: Error) : State()
    }

    /**
     * Runs only the reconnection coroutines, so onReconnectionSucceeded and onReconnectionFailed
     * run on the main thread.
     */
    private val coroutineScope = MainScope()

    /**
     * A CONFLATED channel keeps only the newest task not yet received. An Eki request sent while
     * another is still waiting replaces it, and the replaced one gets no listener callback.
     */
    private val tasks = Channel<EkiUtteranceTask>(Channel.CONFLATED)
    private val ekiScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _settings: MutableStateFlow<AndroidTtsSettings>
    override val settings: StateFlow<AndroidTtsSettings>

    /**
     * Set once by close. speak refuses to run afterwards, and a reconnection that completes later
     * shuts its new engine down.
     */
    private var isClosed = false

    /**
     * This wrapper is installed on the native engine, and Eki tasks also use it to report onDone.
     * While it is null, because no listener is set or cleanEngine ran, Eki completions are not
     * reported.
     */
    internal var localUtteranceListener: UtteranceListener? = null
        private set

    private var utteranceListener: TtsEngine.Listener<Error>? = null

    private var state: State

    /**
     * Settings must be resolved before pitch and speed are applied. The consumer loop runs Eki
     * tasks strictly one after another, because each run suspends until its continuation resumes.
     * ensureActive ends the loop once ekiScope is cancelled.
     */
    init {
        _settings = MutableStateFlow(settingsResolver.settings(initialPreferences))
        settings = _settings.asStateFlow()

        @Suppress("DEPRECATION")
        setupPitchAndSpeed(engine, _settings.value)

        state = State.EngineAvailable(engine)
        ekiScope.launch {
            for (whatever in tasks) {
                ensureActive()
                whatever.run()
            }
        }
    }

    /**
     * Eki tasks read settings.value when each task runs, so speed changes reach them with no extra
     * step. For the native engine, they are applied immediately only while it is available. A
     * replacement engine picks them up in onReconnectionSucceeded.
     */
    override fun submitPreferences(preferences: AndroidTtsPreferences) {
        val settings = settingsResolver.settings(preferences)
        _settings.value = settings

        when (val state = state) {
            is State.EngineAvailable -> {
                @Suppress("DEPRECATION")
                setupPitchAndSpeed(state.engine, settings)
            }
            else -> {}
        }
    }

    /**
     * With no engine available, the listener is only stored, and onReconnectionSucceeded installs
     * it later.
     */
    override fun setListener(listener: TtsEngine.Listener<Error>?) {
        utteranceListener = listener
        when (state) {
            is State.EngineAvailable ->
                setupListener((state as State.EngineAvailable).engine)
            else -> {}
        }
    }

    override fun speak(
        requestId: RequestId,
        text: String,
        language: Language?
    ) {
        // Throws IllegalStateException after close.
        check(!isClosed) { "Engine is closed." }

        Request(requestId, text, language).let {
            when (val state = state) {
                is State.EngineAvailable -> {
                    // doSpeak returns false both when the native engine rejects the text and when
                    // setupVoice has already reported a language error. In both cases the engine
                    // is shut down, and this request becomes the first pending one of a
                    // reconnection.
                    if (!doSpeak(state.engine, it)) {
                        cleanEngine(state.engine)
                        tryReconnect(it)
                    }
                }

                is State.WaitingForService -> state.pendingRequests.add(it)

                is State.Failure -> tryReconnect(it)
            }
        }
    }

    /**
     * Pending requests that never reached an engine are reported as flushed. Eki playback is
     * paused, its queued audio is discarded, and the track is released. The next Eki task builds a
     * fresh one through initializeAudioTrack.
     */
    override fun stop() {
        when (val state = state) {
            is State.EngineAvailable -> state.engine.stop()
            is State.Failure -> {}
            is State.WaitingForService -> {
                for (request in state.pendingRequests)
                    utteranceListener?.onFlushed(request.id)
                state.pendingRequests.clear()
            }
        }
        pauseAudioTrack()
        releaseAudioTrack()
    }

    /**
     * Idempotent. The scopes and channel are cancelled first, so no Eki task or reconnection
     * starts after the track and engine are released.
     */
    override fun close() {
        if (isClosed) {
            return
        } else {
            isClosed = true
        }
        coroutineScope.cancel()
        ekiScope.cancel()
        tasks.cancel()
        releaseAudioTrack()
        when (state) {
            is State.EngineAvailable -> cleanEngine((state as State.EngineAvailable).engine)
            is State.Failure -> { }
            is State.WaitingForService -> { }
        }
    }

    /**
     * Converts each utteranceId back to the RequestId passed to engine.speak, then forwards the
     * callback. A null listener makes every callback a no-op.
     */
    internal class UtteranceListener(private val listener: TtsEngine.Listener<Error>?) : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {
            listener?.onStart(RequestId(utteranceId))
        }

        override fun onStop(utteranceId: String, interrupted: Boolean) {
            if (listener != null) {
                val requestId = RequestId(utteranceId)
                // An interrupted utterance maps to onInterrupted, and one dropped from the queue
                // maps to onFlushed.
                if (interrupted)
                    listener.onInterrupted(requestId)
                else
                    listener.onFlushed(requestId)
            }
        }

        override fun onDone(utteranceId: String) {
            listener?.onDone(RequestId(utteranceId))
        }

        @Deprecated("Deprecated in the interface", ReplaceWith("onError(utteranceId, -1)"), DeprecationLevel.ERROR)
        override fun onError(utteranceId: String) {
            // Forwards with code -1, which fromNativeError maps to Unknown.
            onError(utteranceId, -1)
        }

        override fun onError(utteranceId: String, errorCode: Int) {
            listener?.onError(RequestId(utteranceId), Error.fromNativeError(errorCode))
        }

        override fun onRangeStart(utteranceId: String, start: Int, end: Int, frame: Int) {
            // until makes the range end-exclusive, so start 4, end 9 gives 4..8.
            listener?.onRange(RequestId(utteranceId), start until end)
        }
    }

    /**
     * Synthesizes one request and plays it on the shared AudioTrack. run resumes after the write
     * returns rather than when playback ends, so the next task can start while audio is still
     * playing.
     */
    private inner class EkiUtteranceTask(private val request: Request) {
        suspend fun run(): Boolean = suspendCancellableCoroutine { continuation ->
            initializeAudioTrack()
            var isPreparingToPlay = false
            // If the task was already cancelled, no work is done, and cancellation resumes the
            // caller.
            if (!continuation.isActive) {
                return@suspendCancellableCoroutine
            }
            // Cancellation by close pauses the track and discards its queued audio.
            continuation.invokeOnCancellation {
                Timber.d("invokeOnCancellation")
                pauseAudioTrack()
            }
            try {
                // Each task installs its own marker listener, replacing the previous task's. The
                // end-of-audio marker then reports done for this request and silences the track.
                audioTrack?.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
                    override fun onMarkerReached(track: AudioTrack) {
                        Timber.d("xxx !!! onMarkerReached: isPreparingToPlay ${isPreparingToPlay}")
                        // A marker that fires while play and write are still running is ignored,
                        // so onDone is not sent for it.
                        if (!isPreparingToPlay) {
                            localUtteranceListener?.onDone(request.id.value)
                            pauseAudioTrack()
                        }
                    }

                    override fun onPeriodicNotification(track: AudioTrack) {
                        Timber.d("xxx !!! onPeriodicNotification: ")
                    }
                })
                // Pause and flush come before synthesis, which cuts off any audio a previous task
                // left playing.
                pauseAudioTrack()
                // onStart goes straight to the Readium listener, while onDone goes through
                // localUtteranceListener.
                utteranceListener?.onStart(request.id)
                Timber.d("!!! run: text=${request.text}")
                // Called from a non-suspending block, so synthesis blocks this Default-dispatcher
                // thread until it returns.
                val synthesizedAudioData = ekiSynthesizer.synthesize(
                    getEkiSynthesizerSettings(request.language, settings.value), request.text)
                // Each 16-bit mono frame is 2 bytes. For example, 96000 bytes gives 48000 frames,
                // which is one second at 48 kHz, so the marker sits at the end of the clip.
                val markerInFrames = (synthesizedAudioData.size / 2)
                Timber.d("xxx !!! run: markerInFrames=$markerInFrames")
                val result = audioTrack?.setNotificationMarkerPosition(markerInFrames)
                Timber.d("xxx !!! run: result=$result")
                isPreparingToPlay = true
                playAudioTrack(synthesizedAudioData)
                isPreparingToPlay = false
                continuation.resume(true)
            } catch (e: Exception) {
                Timber.e(e, e.message)
                pauseAudioTrack()
                utteranceListener?.onError(request.id, Error.fromNativeError(-1))
                continuation.resume(true)
            }
        }

    }

    /**
     * Only a selected voice with id eki-male gives MALE. A null voice, eki-female or a native
     * voice all give FEMALE. Speed is scaled by 50 and truncated: 1.0 gives 50, and 1.25 gives 62.
     */
    private fun getEkiSynthesizerSettings(utteranceLanguage: Language?, settings: AndroidTtsSettings): SynthesizerSettings {
        val voice = voiceSelector.voice(utteranceLanguage, voices)
        return SynthesizerSettings(
            if (voice?.id?.value == EKI_MALE_VOICE_ID) {
                SynthesizerSettings.Voice.MALE
            } else {
                SynthesizerSettings.Voice.FEMALE
            },
            (50 * settings.speed).toInt()
        )
    }

    /**
     * The Eki branch always returns true, so Eki requests never trigger a reconnection. The engine
     * is used only on the native branch.
     */
    private fun doSpeak(engine: TextToSpeech, request: Request): Boolean {
        // If it's an Eki voice, use a separate synthesizer
        voiceSelector.voice(request.language, voices).takeIf { it?.let { isEki(it) } == true }?.let {
            speakWithEkiVoice(request)
            return true
        } ?: return speakWithDeviceNativeTTSVoice(engine, request)

    }

    private fun speakWithEkiVoice(request: Request) {
        // The result of trySend is ignored. On this conflated channel it fails only once the
        // channel is cancelled by close.
        tasks.trySend(EkiUtteranceTask(request))
    }

    /**
     * QUEUE_ADD appends after earlier native utterances. The request id doubles as the utterance
     * id, so callbacks can be mapped back.
     */
    private fun speakWithDeviceNativeTTSVoice(engine: TextToSpeech, request: Request): Boolean =
        if (setupVoice(engine, settings.value, request.id, request.language, voices)) {
            @Suppress("DEPRECATION")
            engine.speak(request.text, TextToSpeech.QUEUE_ADD, null, request.id.value) == TextToSpeech.SUCCESS
        } else {
            false
        }

    /**
     * Builds a new wrapper around the current Readium listener each time, so it must run again
     * after setListener or after a new engine is created.
     */
    private fun setupListener(engine: TextToSpeech) {
        if (utteranceListener == null) {
            localUtteranceListener = null
            engine.setOnUtteranceProgressListener(null)
        } else {
            localUtteranceListener =
                UtteranceListener(utteranceListener)

            @Suppress("DEPRECATION")
            engine.setOnUtteranceProgressListener(localUtteranceListener)
        }
    }

    @Suppress("deprecation")
    private fun onReconnectionSucceeded(engine: TextToSpeech) {
        // The cast requires the WaitingForService state set by tryReconnect. It throws in any
        // other state.
        val previousState = (state as State.WaitingForService)
        setupListener(engine)
        setupPitchAndSpeed(engine, _settings.value)

        state = State.EngineAvailable(engine)

        if (isClosed) {
            @Suppress("DEPRECATION")
            engine.shutdown()
        } else {
            // Pending requests are replayed in arrival order. doSpeak's result is ignored here, so
            // a request that fails during replay does not start another reconnection.
            for (request in previousState.pendingRequests) {
                doSpeak(engine, request)
            }
        }
    }

    /**
     * Every pending request gets a Service error. The Failure state makes the next speak call try
     * again.
     */
    private fun onReconnectionFailed() {
        val previousState = state as State.WaitingForService
        val error = Error.Service
        state = State.Failure(error)
        for (request in previousState.pendingRequests) {
            utteranceListener?.onError(request.id, error)
        }
    }

    private fun tryReconnect(request: Request) {
        // Called only from the EngineAvailable and Failure states, so no earlier pending list is
        // overwritten.
        state = State.WaitingForService(mutableListOf(request))
        // Create a new TextToSpeech and retry
        coroutineScope.launch {
            initializeTextToSpeech(context, isGoogleTTSAvailable(context))?.let { onReconnectionSucceeded(it) }
                ?: onReconnectionFailed()
        }
    }

    /**
     * The listener is detached before shutdown, so the old engine cannot deliver callbacks for a
     * request that is being retried.
     */
    private fun cleanEngine(engine: TextToSpeech) {
        @Suppress("DEPRECATION")
        engine.setOnUtteranceProgressListener(null)
        @Suppress("DEPRECATION")
        engine.shutdown()
        localUtteranceListener = null
    }

    /**
     * The platform treats 1.0 as the normal rate and pitch, so the settings values are passed
     * through unchanged.
     */
    private fun setupPitchAndSpeed(engine: TextToSpeech, settings: AndroidTtsSettings) {
        @Suppress("DEPRECATION")
        engine.setSpeechRate(settings.speed.toFloat())
        engine.setPitch(settings.pitch.toFloat())
    }

    private fun setupVoice(
        engine: TextToSpeech,
        settings: AndroidTtsSettings,
        id: RequestId,
        utteranceLanguage: Language?,
        voices: Set<AndroidTtsEngine.Voice>
    ): Boolean {
        // determineLanguage accepts languages whose data is missing, so the stricter check on the
        // next branch reports those as LanguageMissingData.
        val language = determineLanguage(engine, settings, utteranceLanguage)

        return when {
            language == null -> reportMissingLanguage(id)
            !verifyLanguageSupport(engine, language) -> reportUnsupportedLanguage(id, language)
            else -> {
                setVoiceOrLanguage(engine, language, settings, voices)
                true
            }
        }
    }

    /**
     * Only LANG_NOT_SUPPORTED is rejected, so LANG_MISSING_DATA counts as supported here.
     */
    private fun isLanguageSupported(engine: TextToSpeech, language: Language): Boolean =
        engine.isLanguageAvailable(Locale.forLanguageTag(language.code)) != TextToSpeech.LANG_NOT_SUPPORTED

    /**
     * Tries, in order, the utterance language (unless settings override content language), the
     * settings language, and the engine's default voice locale. Example: with no override, an
     * unsupported "fi" and a supported "et" in settings, the result is et. It is null only when
     * all three fail.
     */
    private fun determineLanguage(
        engine: TextToSpeech,
        settings: AndroidTtsSettings,
        utteranceLanguage: Language?
    ): Language? =
        utteranceLanguage.takeIf { !settings.overrideContentLanguage }
            ?.takeIf { isLanguageSupported(engine, it) }
            ?: settings.language
            ?.takeIf { isLanguageSupported(engine, it) }
            ?: engine.defaultVoice?.locale?.let { Language(it) }

    /**
     * Requires LANG_AVAILABLE or better, so missing voice data fails here.
     */
    private fun verifyLanguageSupport(engine: TextToSpeech, language: Language): Boolean =
        engine.isLanguageAvailable(Locale.forLanguageTag(language.code)) >= TextToSpeech.LANG_AVAILABLE

    private fun reportMissingLanguage(id: RequestId): Boolean {
        utteranceListener?.onError(id, Error.Unknown)
        return false
    }

    private fun reportUnsupportedLanguage(id: RequestId, language: Language): Boolean {
        utteranceListener?.onError(id, Error.LanguageMissingData(language))
        return false
    }

    private fun setVoiceOrLanguage(
        engine: TextToSpeech,
        language: Language,
        settings: AndroidTtsSettings,
        voices: Set<AndroidTtsEngine.Voice>
    ) {
        // A voice stored in settings for the exact language wins. Next is one stored for the
        // language without its region, then the VoiceSelector's choice. If none names an installed
        // engine voice, only the locale is set.
        val voice = findPreferredVoice(engine, language, settings)
            ?: findFallbackVoice(engine, language, voices)

        if (voice != null) {
            @Suppress("DEPRECATION")
            engine.setVoice(voice)
        } else {
            engine.setLanguage(Locale.forLanguageTag(language.code))
        }
    }

    private fun findPreferredVoice(
        engine: TextToSpeech,
        language: Language,
        settings: AndroidTtsSettings
    ): android.speech.tts.Voice? =
        settings.voices[language]?.value?.let { voiceForName(engine, it) }
            ?: settings.voices[language.removeRegion()]?.value?.let { voiceForName(engine, it) }

    private fun findFallbackVoice(
        engine: TextToSpeech,
        language: Language,
        voices: Set<AndroidTtsEngine.Voice>
    ): android.speech.tts.Voice? {
        val voice = voiceSelector.voice(language, voices)
        return voice?.id?.value?.let { voiceForName(engine, it) }
    }

    @Suppress("deprecation")
    private fun voiceForName(engine: TextToSpeech, name: String): android.speech.tts.Voice? =
        @Suppress("deprecation")
        engine.voices.firstOrNull { it.name == name }

    /**
     * Created lazily by the first Eki task, and set back to null by stop and close.
     */
    private var audioTrack: AudioTrack? = null
    /**
     * This is a substring match, so any voice id containing "eki" is sent to the Synthesizer.
     */
    private fun isEki(voice: AndroidTtsEngine.Voice) =
        voice.id.value.contains("eki")

    private fun initializeAudioTrack() {
        if (audioTrack == null) {
            audioTrack = buildAudioTrack()
        }
    }

    /**
     * Uses the smallest buffer the platform allows for this format, in streaming mode with a
     * freshly generated audio session.
     */
    private fun buildAudioTrack() = AudioTrack(
        AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build(),
        AudioFormat.Builder().setSampleRate(EKI_AUDIO_SAMPLE_RATE).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(),
        AudioTrack.getMinBufferSize(EKI_AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
        AudioTrack.MODE_STREAM,
        AudioManager.AUDIO_SESSION_ID_GENERATE
    )

    private fun releaseAudioTrack() {
        audioTrack?.release()
        audioTrack = null
    }

    private fun pauseAudioTrack() {
        // Pausing first is needed because, in streaming mode, flush only discards unplayed data
        // while the track is paused or stopped.
        audioTrack?.pause()
        audioTrack?.flush()
    }

    private fun playAudioTrack(data: ByteArray) {
        // In streaming mode the track starts playing as soon as data arrives, and write returns
        // after the data has been queued.
        audioTrack?.play()
        audioTrack?.write(data, 0, data.size)
    }

}
