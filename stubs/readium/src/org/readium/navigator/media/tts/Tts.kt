// Stand-in for Readium kotlin-toolkit 3.x (org.readium.navigator.media.tts): TtsEngine, TtsEngineProvider,
// TtsNavigatorFactory, TtsNavigator — written from the app's calls only. The navigator splits each reading-order
// resource's text into sentences (utterances), speaks them one by one through the TtsEngine and publishes its position.
package org.readium.navigator.media.tts

import android.app.Application
import android.os.Looper
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import com.google.common.util.concurrent.Futures
import java.io.Closeable
import java.text.BreakIterator
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.readium.navigator.media.common.MediaNavigator
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.indexOfFirstWithHref
import org.readium.r2.shared.util.Language
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.Error as ReadiumError

/**
 * The navigator keeps one cursor (the resource, its sentence ranges and an index), which load,
 * skipEmpty and move rewrite and which publish copies into the location, locator and playback
 * flows. Each speak gets a fresh numbered request id, and engine callbacks run on the main scope
 * only while their id is still the current request, so after pause, go or close clear it, late
 * onDone, onRange and onError calls are dropped. onDone steps one sentence forward; past the last
 * resource playback turns Ended, an engine error turns it Failure, and play after Ended reloads
 * from the first resource. The Media3 player it builds offers only play/pause and stop, and stop
 * goes to the listener rather than to the navigator.
 */
interface TtsEngine<S, P, E : TtsEngine.Error, V : TtsEngine.Voice> : Closeable {
    interface Error : ReadiumError

    interface Voice {
        val language: Language
    }

    data class RequestId(val value: String)

    interface Listener<E> {
        fun onStart(requestId: RequestId)
        fun onDone(requestId: RequestId)
        fun onInterrupted(requestId: RequestId)
        fun onFlushed(requestId: RequestId)
        fun onRange(requestId: RequestId, range: IntRange)
        fun onError(requestId: RequestId, error: E)
    }

    val voices: Set<V>
    val settings: StateFlow<S>
    fun submitPreferences(preferences: P)
    fun setListener(listener: Listener<E>?)
    fun speak(requestId: RequestId, text: String, language: Language?)
    fun stop()
}

/** [E] is the preferences editor type, [F] the engine's error type. */
interface TtsEngineProvider<S, P, E, F : TtsEngine.Error, V : TtsEngine.Voice> {
    suspend fun createEngine(publication: Publication, initialPreferences: P): Try<TtsEngine<S, P, F, V>, ReadiumError>
    fun createPreferencesEditor(publication: Publication, initialPreferences: P): E
    fun createEmptyPreferences(): P
    fun getPlaybackParameters(settings: S): PlaybackParameters
    fun updatePlaybackParameters(previousPreferences: P, playbackParameters: PlaybackParameters): P
    fun mapEngineError(error: F): PlaybackException
}

class TtsNavigatorFactory<S, P, E, F : TtsEngine.Error, V : TtsEngine.Voice> private constructor(
    private val publication: Publication,
    private val provider: TtsEngineProvider<S, P, E, F, V>,
) {
    class Error(override val message: String, override val cause: ReadiumError? = null) : ReadiumError

    companion object {
        /** Null when the publication has no reading order to speak. */
        operator fun <S, P, E, F : TtsEngine.Error, V : TtsEngine.Voice> invoke(
            application: Application,
            publication: Publication,
            ttsEngineProvider: TtsEngineProvider<S, P, E, F, V>,
        ): TtsNavigatorFactory<S, P, E, F, V>? =
            if (publication.readingOrder.isEmpty()) null else TtsNavigatorFactory(publication, ttsEngineProvider)
    }

    suspend fun createNavigator(
        listener: TtsNavigator.Listener,
        initialLocator: Locator? = null,
        initialPreferences: P? = null,
    ): Try<TtsNavigator<S, P, F, V>, Error> =
        when (val engine = provider.createEngine(publication, initialPreferences ?: provider.createEmptyPreferences())) {
            is Try.Success -> Try.success(TtsNavigator(publication, engine.value, listener, initialLocator))
            is Try.Failure -> Try.failure(Error("The TTS engine could not be created.", engine.value))
        }
}

class TtsNavigator<S, P, E : TtsEngine.Error, V : TtsEngine.Voice> internal constructor(
    private val publication: Publication,
    private val engine: TtsEngine<S, P, E, V>,
    private val listener: Listener,
    initialLocator: Locator?,
) : MediaNavigator<TtsNavigator.Location, TtsNavigator.Playback> {

    interface Listener {
        fun onStopRequested()
    }

    sealed class Error(override val message: String, override val cause: ReadiumError?) : ReadiumError {
        class EngineError<E : TtsEngine.Error>(override val cause: E) : Error("The TTS engine failed: ${cause.message}", cause)
        class ContentError(cause: ReadiumError) : Error("The content could not be read: ${cause.message}", cause)
    }

    sealed interface State : MediaNavigator.State {
        data object Ready : State, MediaNavigator.State.Ready
        data object Ended : State, MediaNavigator.State.Ended
        data class Failure(val error: Error) : State, MediaNavigator.State.Failure
    }

    /** [index] is the utterance's index in its resource. */
    data class Playback(override val state: State, override val playWhenReady: Boolean, val index: Int) : MediaNavigator.Playback

    data class Location(val href: Url, val utterance: String, val range: IntRange?, val utteranceLocator: Locator, val tokenLocator: Locator?) :
        MediaNavigator.Location

    private val scope = MainScope()
    private val language = publication.metadata.language
    private var resource = 0
    private var utterances: List<IntRange> = emptyList()
    private var index = 0
    private var request: TtsEngine.RequestId? = null
    private var requests = 0

    private val _playback = MutableStateFlow(Playback(State.Ready, false, 0))
    override val playback: StateFlow<Playback> = _playback.asStateFlow()
    private val _location: MutableStateFlow<Location>
    override val location: StateFlow<Location>
    private val _currentLocator: MutableStateFlow<Locator>
    override val currentLocator: StateFlow<Locator>

    val voices: Set<V> get() = engine.voices
    val settings: StateFlow<S> get() = engine.settings

    init {
        val start = initialLocator?.let { l -> publication.readingOrder.indexOfFirstWithHref(l.href)?.let { it to publication.offsetOf(it, l) } }
        load(start?.first ?: 0, start?.second ?: 0)
        skipEmpty(1)
        val loc = here()
        _location = MutableStateFlow(loc)
        location = _location.asStateFlow()
        _currentLocator = MutableStateFlow(loc.utteranceLocator)
        currentLocator = _currentLocator.asStateFlow()
        engine.setListener(object : TtsEngine.Listener<E> {
            override fun onStart(requestId: TtsEngine.RequestId) {}
            override fun onInterrupted(requestId: TtsEngine.RequestId) {}
            override fun onFlushed(requestId: TtsEngine.RequestId) {}
            override fun onDone(requestId: TtsEngine.RequestId) = on(requestId) { move(1) }
            override fun onError(requestId: TtsEngine.RequestId, error: E) = on(requestId) {
                request = null
                _playback.value = Playback(State.Failure(Error.EngineError(error)), false, index)
            }
            override fun onRange(requestId: TtsEngine.RequestId, range: IntRange) = on(requestId) {
                val u = utterances[index]
                val token = (u.first + range.first)..minOf(u.last, u.first + range.last)
                _location.value = _location.value.copy(range = range, tokenLocator = publication.locate(resource, token.first, token))
            }
        })
    }

    /** Runs [block] on the main thread if [id] is the request being spoken. */
    private fun on(id: TtsEngine.RequestId, block: () -> Unit) {
        scope.launch { if (id == request) block() }
    }

    fun submitPreferences(preferences: P) = engine.submitPreferences(preferences)

    /** This navigator as a Media3 player (for a MediaSession): play/pause drive it, stop asks the listener. */
    fun asMedia3Player(): Player = object : SimpleBasePlayer(Looper.getMainLooper()) {
        init { scope.launch { playback.collect { invalidateState() } } }

        override fun getState(): SimpleBasePlayer.State = SimpleBasePlayer.State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAll(Player.COMMAND_PLAY_PAUSE, Player.COMMAND_STOP).build())
            .setPlaylist(listOf(SimpleBasePlayer.MediaItemData.Builder(publication.metadata.title ?: "").build()))
            .setPlayWhenReady(playback.value.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackState(if (playback.value.state == TtsNavigator.State.Ended) Player.STATE_ENDED else Player.STATE_READY)
            .build()

        override fun handleSetPlayWhenReady(playWhenReady: Boolean) =
            Futures.immediateVoidFuture().also { if (playWhenReady) this@TtsNavigator.play() else this@TtsNavigator.pause() }

        override fun handleStop() = Futures.immediateVoidFuture().also { this@TtsNavigator.listener.onStopRequested() }
    }

    override fun play() {
        if (_playback.value.state == State.Ended) { load(0, 0); skipEmpty(1) }
        if (utterances.isEmpty()) return end()
        _playback.value = Playback(State.Ready, true, index)
        speak()
    }

    override fun pause() {
        request = null
        engine.stop()
        _playback.value = _playback.value.copy(playWhenReady = false)
    }

    fun skipToNextUtterance() = move(1)

    fun skipToPreviousUtterance() = move(-1)

    override fun go(locator: Locator, animated: Boolean): Boolean {
        val i = publication.readingOrder.indexOfFirstWithHref(locator.href) ?: return false
        load(i, publication.offsetOf(i, locator))
        skipEmpty(1)
        restart()
        return true
    }

    override fun close() {
        request = null
        scope.cancel()
        engine.close()
    }

    /** Goes [step] utterances forward (1) or backward (-1), across resources. */
    private fun move(step: Int) {
        index += step
        if (index < 0) {
            val r = resource
            if (r > 0) { load(r - 1, Int.MAX_VALUE); skipEmpty(-1) }
            if (r == 0 || utterances.isEmpty()) load(r, 0)
        } else if (index >= utterances.size) {
            if (resource + 1 >= publication.readingOrder.size) return end()
            load(resource + 1, 0)
            skipEmpty(1)
            if (utterances.isEmpty()) return end()
        }
        restart()
    }

    /** Publishes the new position and speaks it if playing. */
    private fun restart() {
        val playing = _playback.value.playWhenReady
        if (request != null) { request = null; engine.stop() }
        publish()
        if (playing) speak()
    }

    private fun end() {
        request = null
        _playback.value = Playback(State.Ended, false, index)
    }

    private fun speak() {
        if (utterances.isEmpty()) return end()
        publish()
        val id = TtsEngine.RequestId("${++requests}")
        request = id
        engine.speak(id, publication.doc(resource).text.substring(utterances[index]), language)
    }

    private fun publish() {
        val loc = here()
        _location.value = loc
        _currentLocator.value = loc.utteranceLocator
        _playback.value = _playback.value.copy(index = index)
    }

    private fun here(): Location {
        val u = utterances.getOrNull(index)
        val locator = publication.locate(resource, u?.first ?: 0, u)
        return Location(locator.href, u?.let { publication.doc(resource).text.substring(it) }.orEmpty(), null, locator, null)
    }

    /** Loads resource [i] and the utterance at text offset [offset] (the last one for offsets past the end). */
    private fun load(i: Int, offset: Int) {
        resource = i
        utterances = sentences(publication.doc(i).text)
        index = utterances.indexOfLast { it.first <= offset }.coerceAtLeast(0)
    }

    /** Moves past resources without text in direction [step]. */
    private fun skipEmpty(step: Int) {
        while (utterances.isEmpty() && resource + step in publication.readingOrder.indices) {
            load(resource + step, if (step > 0) 0 else Int.MAX_VALUE)
        }
    }

    /** Sentence ranges of [text]; a line break always ends a sentence. */
    private fun sentences(text: String): List<IntRange> {
        val out = mutableListOf<IntRange>()
        val iterator = BreakIterator.getSentenceInstance(language?.locale ?: Locale.getDefault())
        Regex("[^\n]+").findAll(text).forEach { line ->
            iterator.setText(line.value)
            var start = iterator.first()
            var end = iterator.next()
            while (end != BreakIterator.DONE) {
                val s = line.value.substring(start, end)
                if (s.isNotBlank()) {
                    val from = line.range.first + start + (s.length - s.trimStart().length)
                    out.add(from until line.range.first + start + s.trimEnd().length)
                }
                start = end
                end = iterator.next()
            }
        }
        return out
    }
}
