package ee.welvofen.raamat.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * Renaming this file name leaves the values already stored in the old file unread.
 */
private const val DEVICE_PREFERENCES_FILE_NAME = "ee.welvofen.raamat.DevicePreferences"

internal val DEVICE_ID = stringPreferencesKey("device_id")

/**
 * The stored key string is "token". Changing it would orphan the saved value.
 */
internal val AUTH_STATE = stringPreferencesKey("token")

internal val PROFILE_PICTURE_FILENAME = stringPreferencesKey("profile_picture_filename")

internal val BOOK_LIST_VIEW_TYPE = stringPreferencesKey("book_list_view_type")

/**
 * DataStore allows only one active instance per file in a process, so this must be created once.
 */
internal fun createDataStore(context: Context): DataStore<Preferences> =
    PreferenceDataStoreFactory
        .create(produceFile = { context.preferencesDataStoreFile(DEVICE_PREFERENCES_FILE_NAME) })
