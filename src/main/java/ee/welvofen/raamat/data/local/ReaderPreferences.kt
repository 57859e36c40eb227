/*
 * Persists reader settings in a DataStore and exposes each one as a Flow. EPUB preferences are
 * kept as one serialized string. Brightness and TTS speed are floats. Voice choices are stored per
 * language under keys built from the language. Voice lists pass through sortVoices both on write
 * and on read, so observers always see the same ordering.
 */
package ee.welvofen.raamat.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubPreferencesSerializer

private const val READER_PREFERENCES_FILE_NAME = "ee.welvofen.raamat.ReaderPreferences"

internal val PREFERENCES = stringPreferencesKey("preferences")
internal val BRIGHTNESS = floatPreferencesKey("brightness")
internal val TTS_SPEED = floatPreferencesKey("tts_speed")
/**
 * Keys are built from the language text, so "et" gives "voice_id_et" and a null language gives
 * "voice_id_null".
 */
internal fun keyVoiceId(language: String?) = stringPreferencesKey("voice_id_$language")
internal fun keyVoices(language: String?) = stringSetPreferencesKey("voices_$language")

@Singleton
class ReaderPreferences @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val dataStore: DataStore<Preferences> = createDataStore(context, READER_PREFERENCES_FILE_NAME)
    private val preferencesSerializer = EpubPreferencesSerializer()

    suspend fun setPreferences(preferences: EpubPreferences) =
        dataStore.edit {
            it[PREFERENCES] = preferencesSerializer.serialize(preferences)
        }

    // A null brightness removes the key, so observeBrightness then emits null rather than a stored
    // value.
    suspend fun setBrightness(brightness: Float?) =
        dataStore.edit {
            if (brightness != null) {
                it[BRIGHTNESS] = brightness
            } else {
                it.remove(BRIGHTNESS)
            }
        }

    suspend fun setTtsSpeed(speed: Float) =
        dataStore.edit {
            it[TTS_SPEED] = speed
        }

    suspend fun setVoiceId(language: String, voiceId: String) =
        dataStore.edit {
            it[keyVoiceId(language)] = voiceId
        }

    suspend fun setVoices(language: String, voices: List<String>) =
        dataStore.edit {
            // Stored as a string set; observeVoices sorts it again after reading, so the returned
            // order does not depend on how the set is kept.
            it[keyVoices(language)] = sortVoices(voices)
        }

    fun observePreferences() =
        dataStore.data.map {
            try {
                // A missing key and a value that fails to deserialize both yield default
                // EpubPreferences, so a bad stored string never ends the flow with an error.
                it[PREFERENCES]?.let(preferencesSerializer::deserialize) ?: emptyPreferences
            } catch (_: Exception) {
                emptyPreferences
            }
        }

    fun observeBrightness() =
        dataStore.data.map { it[BRIGHTNESS] }

    fun observeTtsSpeed(): Flow<Float?> =
        dataStore.data.map { it[TTS_SPEED] }

    fun observeVoiceId(language: String): Flow<String?> =
        dataStore.data.map { it[keyVoiceId(language)] }

    fun observeVoices(language: String): Flow<List<String>> =
        dataStore.data.map { it[keyVoices(language)]?.toList().let(::sortVoices).toList() }

    // Puts the EKI male and female voices first, followed by the rest in their original order.
    internal fun sortVoices(voices: List<String>?): Set<String> =
        mutableListOf<String>().apply {
            voices?.let {
                // Example: ["a", "eki-female", "b", "eki-male", "a"] becomes ["eki-male",
                // "eki-female", "a", "b"]; the filter removes every copy of the two matched
                // voices, and toSet drops the repeated "a".
                val male = it.firstOrNull { it == "eki-male" }
                male?.also(::add)
                val female = it.firstOrNull { it == "eki-female" }
                female?.also(::add)
                it.filter { it != male && it != female }.also(::addAll)
            }
        }.toSet()

    private val emptyPreferences = EpubPreferences()
}
