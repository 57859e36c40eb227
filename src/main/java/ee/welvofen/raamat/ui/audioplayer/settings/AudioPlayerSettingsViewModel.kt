/*
 * Keeps the audiobook speed settings screen in step with the stored playback speed. An observer
 * started in init copies each speed emitted by the observe use case into speedValue and
 * republishes it through state. UI events from trySend are logged, then turned into a new speed
 * that is written through the set use case. The screen shows the new value only once the observed
 * flow emits it back.
 */
package ee.welvofen.raamat.ui.audioplayer.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.welvofen.raamat.AUDIOBOOK_SPEED_MAX
import ee.welvofen.raamat.AUDIOBOOK_SPEED_MIN
import ee.welvofen.raamat.SPEED_DEFAULT
import ee.welvofen.raamat.SPEED_STEP
import ee.welvofen.raamat.usecase.audioplayer.ObserveAudiobookSpeedUseCase
import ee.welvofen.raamat.usecase.audioplayer.SetAudiobookSpeedUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AudioPlayerSettingsViewModel @Inject constructor(
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val setAudiobookSpeedUseCase: SetAudiobookSpeedUseCase,
    private val observeAudiobookSpeedUseCase: ObserveAudiobookSpeedUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(
        AudioPlayerSettingsState()
    )
    val state: Flow<AudioPlayerSettingsState> = _state

    /**
     * Click handlers step from this last observed value, so two quick clicks before the flow emits
     * both start from the same base.
     */
    private var speedValue: Float = SPEED_DEFAULT // Initial speed is set to normal

    init {
        observeAudiobookSpeed()
    }

    fun trySend(event: AudioPlayerSettingsEvent) {
        Timber.i("trySend $event")
        // Every event is logged before it is handled.
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            AudioPlayerSettingsEvent.SpeedDownClicked -> onSpeedDownClicked()
            AudioPlayerSettingsEvent.SpeedUpClicked -> onSpeedUpClicked()
            is AudioPlayerSettingsEvent.SpeedSliderDragged -> onSpeedSliderDragged(event.value)
        }
    }

    /**
     * Collection lasts as long as viewModelScope and stops when it is cancelled.
     */
    private fun observeAudiobookSpeed() = viewModelScope.launch {
        observeAudiobookSpeedUseCase().collect { speed ->
            speedValue = speed
            updateState()
        }
    }

    private fun onSpeedDownClicked() = viewModelScope.launch {
        var newValue = (speedValue - SPEED_STEP)
        // The negated check also sends NaN to the minimum, because any comparison with NaN is
        // false.
        if (!(newValue >= AUDIOBOOK_SPEED_MIN)) newValue = AUDIOBOOK_SPEED_MIN
        setAudiobookSpeedUseCase(newValue)
    }

    private fun onSpeedUpClicked() = viewModelScope.launch {
        var newValue = (speedValue + SPEED_STEP)
        // Likewise, NaN or anything above the maximum becomes the maximum.
        if (!(newValue <= AUDIOBOOK_SPEED_MAX)) newValue = AUDIOBOOK_SPEED_MAX
        setAudiobookSpeedUseCase(newValue)
    }

    /**
     * The slider value is written as it comes.
     */
    private fun onSpeedSliderDragged(newValue: Float) = viewModelScope.launch {
        setAudiobookSpeedUseCase(newValue)
    }

    /**
     * Replaces only speedValue in the current state.
     */
    internal fun updateState() = _state.update {
        it.copy(
            speedValue = speedValue,
        )
    }
}
