/*
 * Stores the audiobook playback speed in its own Preferences DataStore file and reads it back as a
 * flow.
 */
package ee.welvofen.raamat.data.local

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class AudiobookPreferences @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    private val dataStore = createDataStore(context, AUDIOBOOK_PREFERENCES_FILE_NAME)

    /**
     * edit applies the change atomically and returns the preferences snapshot taken after the
     * write.
     */
    suspend fun setAudiobookSpeed(speed: Float): Preferences {
        return dataStore.edit { settings ->
            settings[AUDIOBOOK_SPEED] = speed
        }
    }

    /**
     * Emits null until a speed has been saved.
     */
    fun observeAudiobookSpeed(): Flow<Float?> {
        return dataStore.data.map { it[AUDIOBOOK_SPEED] }
    }
}
