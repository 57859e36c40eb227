@file:JvmName("AudiobookPreferencesKt")

package ee.welvofen.raamat.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * This name picks the file on disk; changing it abandons speeds already saved under the old name.
 */
private const val AUDIOBOOK_PREFERENCES_FILE_NAME: String = "ee.welvofen.raamat.AudiobookPreferences"

/**
 * The key name is persisted, so renaming it makes stored speeds unreadable.
 */
internal val AUDIOBOOK_SPEED: Preferences.Key<Float> = floatPreferencesKey("audiobook_speed")

/**
 * Call once per file, since a second active DataStore on the same file fails at runtime.
 */
internal fun createDataStore(context: Context): DataStore<Preferences> {
    return PreferenceDataStoreFactory.create(
        produceFile = {
            context
                .preferencesDataStoreFile(AUDIOBOOK_PREFERENCES_FILE_NAME)
        },
    )
}
