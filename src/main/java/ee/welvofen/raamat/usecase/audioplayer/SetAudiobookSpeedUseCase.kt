/*
 * Stores the chosen playback speed by passing it straight to AudiobookPreferences, with no range
 * check here.
 */
package ee.welvofen.raamat.usecase.audioplayer

import dagger.Reusable
import ee.welvofen.raamat.data.local.AudiobookPreferences
import javax.inject.Inject

@Reusable
class SetAudiobookSpeedUseCase @Inject constructor(
    private val audiobookPreferences: AudiobookPreferences,
) {
    suspend operator fun invoke(speed: Float) {
        audiobookPreferences.setAudiobookSpeed(speed)
    }
}
