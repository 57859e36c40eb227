/*
 * Passes the brightness from ReaderPreferences straight through as a Flow; a null value can be
 * emitted, as the Float? type allows.
 */
package ee.welvofen.raamat.usecase.reader

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@Reusable
class ObserveBrightnessUseCase @Inject constructor(
    private val readerPreferences: ReaderPreferences,
) {

    operator fun invoke(): Flow<Float?> {
        return readerPreferences.observeBrightness()
    }
}
