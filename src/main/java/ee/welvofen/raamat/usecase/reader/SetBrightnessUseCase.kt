/*
 * Saves the reader brightness through ReaderPreferences and returns the resulting Preferences; a
 * null brightness is passed on unchanged.
 */
package ee.welvofen.raamat.usecase.reader

import androidx.datastore.preferences.core.Preferences
import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject

@Reusable
class SetBrightnessUseCase @Inject constructor(
    private val readerPreferences: ReaderPreferences,
) {
    suspend operator fun invoke(brightness: Float?): Preferences = readerPreferences.setBrightness(brightness)
}
