package ee.welvofen.raamat.data.local

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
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

@Singleton
class DevicePreferences @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * For example, brand "google" and model "Pixel 7" give "google Pixel 7".
     */
    val deviceName: String = Build.BRAND + " " + Build.MODEL
    val deviceOs: String = Build.VERSION.RELEASE

    private val dataStore: DataStore<Preferences> = createDataStore(context)

    /**
     * Creates the ID on first call and persists it, so later calls return the stored value instead
     * of deriving it again.
     */
    suspend fun getDeviceId(): String {
        val deviceId = dataStore.data.first()[DEVICE_ID]

        return deviceId ?: createDeviceId().also { newId ->
            dataStore.edit { it[DEVICE_ID] = newId }
        }
    }

    suspend fun getAuthState(): AuthState? {
        return dataStore.data.first()[AUTH_STATE]?.let { AuthState.jsonDeserialize(it) }
    }

    /**
     * Emits again on every change to any key in this store, deserializing each time.
     */
    fun observeAuthState(): Flow<AuthState?> {
        return dataStore.data.map { preferences ->
            preferences[AUTH_STATE]?.let { AuthState.jsonDeserialize(it) }
        }
    }

    /**
     * Null removes the key, so getAuthState then returns null.
     */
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

    /**
     * The type is stored by enum name, so renaming a constant makes valueOf throw on old data. A
     * missing key falls back to GRID.
     */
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

    private fun createDeviceId(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // A name-based (MD5, version 3) UUID maps the same ANDROID_ID to the same ID every time,
        // so the raw value is never stored.
        return if (!androidId.isNullOrBlank()) {
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
        } else {
            // Generate a random UUID if android_id is null or blank.
            UUID.randomUUID().toString()
        }
    }
}
