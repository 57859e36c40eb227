/*
 * Stores the list of TTS voices for one language through ReaderPreferences, suspending until that
 * preference write returns.
 */
package ee.welvofen.raamat.usecase.reader.preference

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject

@Reusable
class SetTtsVoicesUseCase @Inject constructor(val readerPreferences: ReaderPreferences) {

    suspend operator fun invoke(language: String, voices: List<String>) {
        readerPreferences.setVoices(language, voices)
    }
}
