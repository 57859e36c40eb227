/*
 * Stores the chosen TTS voice id for one language through ReaderPreferences, suspending until that
 * preference write returns.
 */
package ee.welvofen.raamat.usecase.reader.preference

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject

@Reusable
class SetTtsVoiceIdUseCase @Inject constructor(val readerPreferences: ReaderPreferences) {

    suspend operator fun invoke(language: String, voiceId: String) {
        readerPreferences.setVoiceId(language, voiceId)
    }
}
