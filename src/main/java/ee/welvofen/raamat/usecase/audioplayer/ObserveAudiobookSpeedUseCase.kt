/*
 * Exposes the stored playback speed as a flow, substituting SPEED_DEFAULT whenever the preference
 * emits null, so collectors always receive a concrete Float.
 */
package ee.welvofen.raamat.usecase.audioplayer

import dagger.Reusable
import ee.welvofen.raamat.SPEED_DEFAULT
import ee.welvofen.raamat.data.local.AudiobookPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveAudiobookSpeedUseCase @Inject constructor(
    private val audiobookPreferences: AudiobookPreferences
) {
    operator fun invoke(): Flow<Float> = audiobookPreferences.observeAudiobookSpeed()
        .map { speed ->
            speed ?: SPEED_DEFAULT
        }
}
