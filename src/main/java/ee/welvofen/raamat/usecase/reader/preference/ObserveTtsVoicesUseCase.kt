/*
 * Exposes the stored list of TTS voices for one language as a Flow, delegating directly to
 * ReaderPreferences without any transformation.
 */
package ee.welvofen.raamat.usecase.reader.preference

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@Reusable
class ObserveTtsVoicesUseCase @Inject constructor(val readerPreferences: ReaderPreferences) {

    operator fun invoke(language: String): Flow<List<String>> = readerPreferences.observeVoices(language)
}
