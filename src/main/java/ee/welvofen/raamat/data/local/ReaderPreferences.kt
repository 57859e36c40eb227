package ee.welvofen.raamat.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * Changing this name opens a new file, so the saved reader preferences would no longer be found.
 */
private const val READER_PREFERENCES_FILE_NAME = "ee.welvofen.raamat.ReaderPreferences"

internal val PREFERENCES = stringPreferencesKey("preferences")
internal val BRIGHTNESS = floatPreferencesKey("brightness")
internal val TTS_SPEED = floatPreferencesKey("tts_speed")
/**
 * The key is built per language, e.g. "et" gives "voice_id_et", and null gives "voice_id_null".
 */
internal fun keyVoiceId(language: String?) = stringPreferencesKey("voice_id_$language")
internal fun keyVoices(language: String?) = stringSetPreferencesKey("voices_$language")

/**
 * DataStore allows one active instance per file in a process, so create this once.
 */
internal fun createDataStore(context: Context): DataStore<Preferences> = PreferenceDataStoreFactory.create(
    produceFile = {
        context.preferencesDataStoreFile(READER_PREFERENCES_FILE_NAME)
    }
)
