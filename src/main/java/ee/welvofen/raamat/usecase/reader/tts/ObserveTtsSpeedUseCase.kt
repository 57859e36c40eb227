/*
 * Streams the TTS speed from ReaderPreferences and substitutes SPEED_DEFAULT whenever the stored
 * value is null, so collectors always receive a non-null Float.
 */
package ee.welvofen.raamat.usecase.reader.tts

import dagger.Reusable
import ee.welvofen.raamat.SPEED_DEFAULT
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveTtsSpeedUseCase @Inject constructor(val readerPreferences: ReaderPreferences) {

    operator fun invoke(): Flow<Float> = readerPreferences.observeTtsSpeed().map { it ?: SPEED_DEFAULT }
}
