/*
 * Names the DataStore file and the float key that AudiobookPreferences reads and writes.
 */
@file:JvmName("AudiobookPreferencesKt")

package ee.welvofen.raamat.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal const val AUDIOBOOK_PREFERENCES_FILE_NAME: String = "ee.welvofen.raamat.AudiobookPreferences"

/**
 * Changing this name makes previously saved speeds unreadable.
 */
internal val AUDIOBOOK_SPEED: Preferences.Key<Float> = floatPreferencesKey("audiobook_speed")
