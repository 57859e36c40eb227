/*
 * Device-level key-value storage in one Preferences DataStore file. It holds a persistent device
 * id, the serialized AuthState, a profile picture filename and the book list view type, and it
 * exposes the build's brand, model and OS release. Each value has a one-shot suspend getter
 * reading the first snapshot, and most also have a Flow observer, which re-emits on every change
 * to the file. Setters go through DataStore.edit and return the Preferences after the edit.
 */
package ee.welvofen.raamat.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import android.os.Build
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.model.BookListViewType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import net.openid.appauth.AuthState
import java.util.UUID

/**
 * preferencesDataStoreFile resolves this name to a file under the app's datastore directory, so
 * changing it starts from an empty store.
 */
private const val DEVICE_PREFERENCES_FILE_NAME = "ee.welvofen.raamat.DevicePreferences"

internal val DEVICE_ID = stringPreferencesKey("device_id")

/**
 * The stored key string is "token", not the constant's name; changing any key string here loses
 * the values already saved under the old one.
 */
internal val AUTH_STATE = stringPreferencesKey("token")

internal val PROFILE_PICTURE_FILENAME = stringPreferencesKey("profile_picture_filename")

internal val BOOK_LIST_VIEW_TYPE = stringPreferencesKey("book_list_view_type")

/**
 * Each call creates a new DataStore. DataStore allows only one active instance per file in a
 * process, which is why the class below is a Singleton.
 */
internal fun createDataStore(context: Context, fileName: String): DataStore<Preferences> =
    PreferenceDataStoreFactory
        .create(produceFile = { context.preferencesDataStoreFile(fileName) })

@Singleton
class DevicePreferences @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    // Brand and model joined by one space.
    fun getDeviceName(): String = Build.BRAND + " " + Build.MODEL
    fun getDeviceOs(): String = Build.VERSION.RELEASE

    private val dataStore: DataStore<Preferences> = createDataStore(context, DEVICE_PREFERENCES_FILE_NAME)

    // Reads the stored id, and only when it is missing creates one and writes it, so later calls
    // return the same value.
    suspend fun getDeviceId(): String {
        val deviceId = dataStore.data.first()[DEVICE_ID]

        return deviceId ?: createDeviceId().also { newId ->
            dataStore.edit { it[DEVICE_ID] = newId }
        }
    }

    // The stored JSON is turned back into an AuthState with AuthState.jsonDeserialize; null when
    // nothing is stored.
    suspend fun getAuthState(): AuthState? {
        return dataStore.data.first()[AUTH_STATE]?.let { AuthState.jsonDeserialize(it) }
    }

    fun observeAuthState(): Flow<AuthState?> {
        return dataStore.data.map { preferences ->
            preferences[AUTH_STATE]?.let { AuthState.jsonDeserialize(it) }
        }
    }

    // Null removes the key, so getAuthState then returns null instead of an empty state.
    suspend fun setAuthState(state: AuthState?): Preferences {
        return dataStore.edit {
            if (state == null) {
                it.remove(AUTH_STATE)
            } else {
                it[AUTH_STATE] = state.jsonSerializeString()
            }
        }
    }

    suspend fun getProfilePictureFilename(): String? {
        return dataStore.data.first()[PROFILE_PICTURE_FILENAME]
    }

    fun observeProfilePictureFilename(): Flow<String?> {
        return dataStore.data.map { it[PROFILE_PICTURE_FILENAME] }
    }

    suspend fun setProfilePictureFilename(filename: String?): Preferences {
        return dataStore.edit {
            if (filename == null) {
                it.remove(PROFILE_PICTURE_FILENAME)
            } else {
                it[PROFILE_PICTURE_FILENAME] = filename
            }
        }
    }

    // A missing value defaults to GRID, but a stored name that is not a BookListViewType constant
    // makes valueOf throw inside the Flow.
    fun observeBookListViewType(): Flow<BookListViewType> {
        return dataStore.data.map { preferences ->
            preferences[BOOK_LIST_VIEW_TYPE]?.let {
                BookListViewType.valueOf(it)
            } ?: BookListViewType.GRID
        }
    }

    suspend fun setBookListViewType(type: BookListViewType): Preferences {
        return dataStore.edit { it[BOOK_LIST_VIEW_TYPE] = type.name }
    }

    // With a non-blank ANDROID_ID, nameUUIDFromBytes derives a name-based UUID, so the same
    // ANDROID_ID always gives the same id string; otherwise a random UUID is used, and it stays
    // fixed only because getDeviceId stores it.
    private fun createDeviceId(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return if (!androidId.isNullOrBlank()) {
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
        } else {
            // Generate a random UUID if android_id is null or blank.
            UUID.randomUUID().toString()
        }
    }
}
