/*
 * Writes the given TTS speed to ReaderPreferences as is, suspending until that preference write
 * returns.
 */
package ee.welvofen.raamat.usecase.reader.tts

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject

@Reusable
class SetTtsSpeedUseCase @Inject constructor(val readerPreferences: ReaderPreferences) {

    suspend operator fun invoke(speed: Float) {
        readerPreferences.setTtsSpeed(speed)
    }
}
