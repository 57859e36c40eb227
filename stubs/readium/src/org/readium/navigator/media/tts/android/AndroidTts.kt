// Stand-in for Readium kotlin-toolkit 3.x (org.readium.navigator.media.tts.android): AndroidTtsEngine (+Voice, Error),
// AndroidTtsDefaults, AndroidTtsPreferences, AndroidTtsPreferencesEditor, AndroidTtsSettings — written from the app's
// calls only; the engine speaks through Android's TextToSpeech.
package org.readium.navigator.media.tts.android

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.readium.navigator.media.tts.TtsEngine
import org.readium.navigator.media.tts.TtsEngine.RequestId
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.util.Language

data class AndroidTtsDefaults(val language: Language? = null, val pitch: Double? = null, val speed: Double? = null)

data class AndroidTtsPreferences(
    val language: Language? = null,
    val pitch: Double? = null,
    val speed: Double? = null,
    val voices: Map<Language, AndroidTtsEngine.Voice.Id>? = null,
)

data class AndroidTtsSettings(
    val language: Language,
    val overrideContentLanguage: Boolean,
    val pitch: Double,
    val speed: Double,
    val voices: Map<Language, AndroidTtsEngine.Voice.Id>,
)

/** Edits preferences; the effective values fall back to the defaults, then to the publication. */
class AndroidTtsPreferencesEditor(
    initialPreferences: AndroidTtsPreferences,
    private val publicationMetadata: Metadata,
    private val defaults: AndroidTtsDefaults,
) {
    /**
     * In this stub, language, pitch and speed are read-only values resolved from the preferences,
     * then the defaults, then the publication language or 1.0. Readium's editor exposes them as
     * Preference objects that are set and cleared one at a time.
     */
    var preferences: AndroidTtsPreferences = initialPreferences
    val language: Language? get() = preferences.language ?: defaults.language ?: publicationMetadata.language
    val pitch: Double get() = preferences.pitch ?: defaults.pitch ?: 1.0
    val speed: Double get() = preferences.speed ?: defaults.speed ?: 1.0
    fun clear() { preferences = AndroidTtsPreferences() }
}

class AndroidTtsEngine private constructor(
    private val engine: TextToSpeech,
    private val defaults: AndroidTtsDefaults,
    initialPreferences: AndroidTtsPreferences,
) : TtsEngine<AndroidTtsSettings, AndroidTtsPreferences, AndroidTtsEngine.Error, AndroidTtsEngine.Voice> {

    data class Voice(val id: Id, override val language: Language, val quality: Quality = Quality.Normal, val requiresNetwork: Boolean = false) :
        TtsEngine.Voice {
        data class Id(val value: String)
        enum class Quality { Lowest, Low, Normal, High, Highest }
    }

    sealed class Error(override val message: String, override val cause: org.readium.r2.shared.util.Error? = null) : TtsEngine.Error {
        data object Unknown : Error("An unknown error occurred.")
        data object Network : Error("A network error occurred.")
        data class LanguageMissingData(val language: Language) : Error("Language data is missing.")
    }

    companion object {
        /** Null when Android's TextToSpeech fails to initialise. */
        suspend operator fun invoke(
            context: Context,
            defaults: AndroidTtsDefaults = AndroidTtsDefaults(),
            initialPreferences: AndroidTtsPreferences = AndroidTtsPreferences(),
        ): AndroidTtsEngine? {
            val init = CompletableDeferred<Boolean>()
            val tts = TextToSpeech(context) { init.complete(it == TextToSpeech.SUCCESS) }
            return if (init.await()) AndroidTtsEngine(tts, defaults, initialPreferences) else null.also { tts.shutdown() }
        }
    }

    private val _settings = MutableStateFlow(resolve(initialPreferences))
    override val settings: StateFlow<AndroidTtsSettings> = _settings.asStateFlow()
    override val voices: Set<Voice> = runCatching { engine.voices }.getOrNull().orEmpty().map {
        Voice(Voice.Id(it.name), Language(it.locale), Voice.Quality.entries[(it.quality / 100 - 1).coerceIn(0, 4)], it.isNetworkConnectionRequired)
    }.toSet()

    private fun resolve(p: AndroidTtsPreferences) = AndroidTtsSettings(
        p.language ?: defaults.language ?: Language(Locale.getDefault()), p.language != null,
        p.pitch ?: defaults.pitch ?: 1.0, p.speed ?: defaults.speed ?: 1.0, p.voices.orEmpty(),
    )

    override fun submitPreferences(preferences: AndroidTtsPreferences) { _settings.value = resolve(preferences) }

    private var listener: TtsEngine.Listener<Error>? = null

    override fun setListener(listener: TtsEngine.Listener<Error>?) {
        this.listener = listener
        engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String) { listener?.onStart(RequestId(id)) }
            override fun onDone(id: String) { listener?.onDone(RequestId(id)) }
            override fun onStop(id: String, interrupted: Boolean) { RequestId(id).let { if (interrupted) listener?.onInterrupted(it) else listener?.onFlushed(it) } }
            @Deprecated("Deprecated in Java") override fun onError(id: String) = onError(id, TextToSpeech.ERROR)
            override fun onError(id: String, code: Int) {
                // Only the two network codes become Network here, and every other code becomes
                // Unknown. Readium's engine reports more distinct error kinds from Android's
                // codes.
                listener?.onError(RequestId(id), if (code == TextToSpeech.ERROR_NETWORK || code == TextToSpeech.ERROR_NETWORK_TIMEOUT) Error.Network else Error.Unknown)
            }
            override fun onRangeStart(id: String, start: Int, end: Int, frame: Int) { listener?.onRange(RequestId(id), start until end) }
        })
    }

    override fun speak(requestId: RequestId, text: String, language: Language?) {
        val s = settings.value
        val lang = language?.takeIf { !s.overrideContentLanguage } ?: s.language
        val voice = (s.voices[lang] ?: s.voices[lang.removeRegion()])?.let { id -> engine.voices?.firstOrNull { it.name == id.value } }
        if (voice != null) engine.voice = voice
        else if (engine.setLanguage(lang.locale) < TextToSpeech.LANG_AVAILABLE) return listener?.onError(requestId, Error.LanguageMissingData(lang)) ?: Unit
        engine.setPitch(s.pitch.toFloat())
        engine.setSpeechRate(s.speed.toFloat())
        if (engine.speak(text, TextToSpeech.QUEUE_ADD, null, requestId.value) != TextToSpeech.SUCCESS) listener?.onError(requestId, Error.Unknown)
    }

    override fun stop() { engine.stop() }

    override fun close() { engine.shutdown() }
}
