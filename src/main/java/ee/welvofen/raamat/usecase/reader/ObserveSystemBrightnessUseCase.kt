/*
 * Turns the device's system screen brightness into a Flow of percentages. It emits the current
 * value once when collected, then reads it again whenever a system setting changes, until
 * collection stops.
 */
package ee.welvofen.raamat.usecase.reader

import android.content.Context
import android.database.ContentObserver
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Reusable
class ObserveSystemBrightnessUseCase @Inject constructor(
    @ApplicationContext val context: Context,
) {

    operator fun invoke(): Flow<Float> = callbackFlow {
        // Emits at once, so collectors get a value without waiting for a settings change.
        trySend(getScreenBrightness())
        val contentObserver = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                trySend(getScreenBrightness())
            }
        }
        // Registers for all of Settings.System, including descendants, so changes to unrelated
        // settings also trigger a read and may emit the same value again.
        context.contentResolver.registerContentObserver(
            android.provider.Settings.System.CONTENT_URI,
            true,
            contentObserver
        )
        // Keeps the flow open until the collector cancels, then unregisters the observer so it
        // does not outlive collection.
        awaitClose {
            context.contentResolver.unregisterContentObserver(contentObserver)
        }
    }

    private fun getScreenBrightness(): Float {
        val screenBrightness = android.provider.Settings.System.getInt(
            context.contentResolver,
            android.provider.Settings.System.SCREEN_BRIGHTNESS
        )
        // Scales the 0–255 setting to 0–100; for example, 128 / 255 * 100 ≈ 50.2.
        return (screenBrightness.toFloat() / 255) * 100
    }
}
