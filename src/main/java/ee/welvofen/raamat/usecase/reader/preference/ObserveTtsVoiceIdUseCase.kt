/*
 * Exposes the stored TTS voice id for one language as a Flow, delegating directly to
 * ReaderPreferences; emitted values may be null.
 */
package ee.welvofen.raamat.usecase.reader.preference

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@Reusable
class ObserveTtsVoiceIdUseCase @Inject constructor(val readerPreferences: ReaderPreferences) {

    operator fun invoke(language: String): Flow<String?> = readerPreferences.observeVoiceId(language)
}
