/*
 * Supplies the Readium TTS navigator with engines backed by EkiTtsEngine, while reusing the
 * Android TTS preference, settings and voice types. Player speed and pitch flow into preferences
 * through updatePlaybackParameters and come back out of resolved settings through
 * getPlaybackParameters. Engine errors are turned into Media3 PlaybackExceptions. createEngine
 * builds a settings resolver from the publication metadata and the shared defaults, and keeps the
 * engine it creates in a field.
 */
package ee.welvofen.raamat.tts

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import ee.welvofen.raamat.tts.eki.EkiTtsEngine
import org.readium.navigator.media.tts.TtsEngine
import org.readium.navigator.media.tts.TtsEngineProvider
import org.readium.navigator.media.tts.android.AndroidTtsDefaults
import org.readium.navigator.media.tts.android.AndroidTtsEngine
import org.readium.navigator.media.tts.android.AndroidTtsPreferences
import org.readium.navigator.media.tts.android.AndroidTtsPreferencesEditor
import org.readium.navigator.media.tts.android.AndroidTtsSettings
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try

/**
 * The default voiceSelector returns null for every call, and the same selector is handed unchanged
 * to each engine this provider creates.
 */
class ReaderTtsEngineProvider(
    private val context: Context,
    private val defaults: AndroidTtsDefaults = AndroidTtsDefaults(),
    private val voiceSelector: EkiTtsEngine.VoiceSelector = EkiTtsEngine.VoiceSelector { _, _ -> null },
) : TtsEngineProvider<AndroidTtsSettings, AndroidTtsPreferences, AndroidTtsPreferencesEditor, EkiTtsEngine.Error, AndroidTtsEngine.Voice> {

    // Each successful createEngine call sets this, replacing any earlier engine; reading it before
    // the first success throws UninitializedPropertyAccessException.
    private lateinit var ekitTtsEngine: EkiTtsEngine

    override fun createEmptyPreferences(): AndroidTtsPreferences =
        AndroidTtsPreferences()

    // Only pitch and speed are taken from the player, widened from Float to Double; language and
    // voices stay as they were in previousPreferences.
    override fun updatePlaybackParameters(previousPreferences: AndroidTtsPreferences, playbackParameters: PlaybackParameters): AndroidTtsPreferences =
        previousPreferences.copy(
            pitch = playbackParameters.pitch.toDouble(),
            speed = playbackParameters.speed.toDouble(),
        )

    // Network failures and timeouts get their own connection codes and InvalidRequest gets the bad
    // HTTP status code; every other listed error shares ERROR_CODE_UNSPECIFIED.
    override fun mapEngineError(error: EkiTtsEngine.Error): PlaybackException {
        // Map to closest available ExoPlayer error codes
        val errorCode = when (error) {
            is EkiTtsEngine.Error.Network -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
            is EkiTtsEngine.Error.NetworkTimeout -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
            is EkiTtsEngine.Error.InvalidRequest -> PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
            is EkiTtsEngine.Error.LanguageMissingData, EkiTtsEngine.Error.NotInstalledYet -> PlaybackException.ERROR_CODE_UNSPECIFIED
            is EkiTtsEngine.Error.Output, EkiTtsEngine.Error.Service, EkiTtsEngine.Error.Synthesis, EkiTtsEngine.Error.Unknown -> PlaybackException.ERROR_CODE_UNSPECIFIED
        }
        // The message carries only the error's simple class name, for example NetworkTimeout, and
        // no throwable cause is attached.
        return PlaybackException("Android TTS engine error: ${error::class.java.simpleName}", null, errorCode)
    }

    // This is the inverse of updatePlaybackParameters: speed goes first and pitch second, matching
    // the PlaybackParameters constructor, so a speed of 1.5 becomes 1.5f.
    override fun getPlaybackParameters(settings: AndroidTtsSettings): PlaybackParameters =
        PlaybackParameters(
            settings.speed.toFloat(),
            settings.pitch.toFloat()
        )

    // The editor uses the same defaults as the settings resolver, so the editor and the engine
    // fall back to the same values.
    override fun createPreferencesEditor(publication: Publication, initialPreferences: AndroidTtsPreferences): AndroidTtsPreferencesEditor =
        AndroidTtsPreferencesEditor(initialPreferences, publication.metadata, defaults)

    override suspend fun createEngine(publication: Publication, initialPreferences: AndroidTtsPreferences):
        Try<TtsEngine<AndroidTtsSettings, AndroidTtsPreferences, EkiTtsEngine.Error, AndroidTtsEngine.Voice>, Error> {
        // The resolver holds this publication's metadata, so each engine resolves its language
        // fallback against its own book.
        val settingsResolver = ReaderTtsSettingsResolver(publication.metadata, defaults)

        // A null result from the EkiTtsEngine call becomes a DebugError failure; otherwise the
        // engine is stored in ekitTtsEngine before being returned.
        return EkiTtsEngine(context, settingsResolver, voiceSelector, initialPreferences)
            ?.let { ekitTtsEngine = it; Try.success(ekitTtsEngine) }
            ?: Try.failure(DebugError("Initialization of Android Tts service failed."))
    }
}
