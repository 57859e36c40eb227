/*
 * Lets the user change playback speed with two step buttons and a slider. Each user action becomes
 * an event sent to the view model through trySend, and the view model's state flow sets the slider
 * back, so the slider shows whatever speed the view model holds. onViewCreated sets up the views
 * before it starts collecting state, and both flows are collected in the view lifecycle scope so
 * they stop with the view.
 */
package ee.welvofen.raamat.ui.audioplayer.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.AUDIOBOOK_SPEED_MAX
import ee.welvofen.raamat.AUDIOBOOK_SPEED_MIN
import ee.welvofen.raamat.R
import ee.welvofen.raamat.SPEED_STEP
import ee.welvofen.raamat.databinding.AudioPlayerSettingsDialogBinding
import ee.welvofen.raamat.ui.audioplayer.settings.AudioPlayerSettingsEvent.SpeedDownClicked
import ee.welvofen.raamat.ui.audioplayer.settings.AudioPlayerSettingsEvent.SpeedSliderDragged
import ee.welvofen.raamat.ui.audioplayer.settings.AudioPlayerSettingsEvent.SpeedUpClicked
import ee.welvofen.raamat.utils.extensions.formatSpeed
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.observeStopTrackingTouches
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(BaseDialog::class)
class AudioPlayerSettingsDialog : Hilt_AudioPlayerSettingsDialog(R.layout.audio_player_settings_dialog) {

    private val binding by viewLifecycle(AudioPlayerSettingsDialogBinding::bind)

    private val viewModel: AudioPlayerSettingsViewModel by viewModels()

    private fun setupViews() = with(binding) {
        setupSpeedSlider()

        speedDownButton.setOnClickListener {
            viewModel.trySend(SpeedDownClicked)
        }
        speedUpButton.setOnClickListener {
            viewModel.trySend(SpeedUpClicked)
        }

        // Shows the slider's value label as a formatted speed rather than a raw float.
        speedSlider.setLabelFormatter { value ->
            requireContext().formatSpeed(value)
        }
    }

    private fun onState(state: AudioPlayerSettingsState) = with(binding) {
        Timber.i("onState: $state")
        // Material Slider rejects values outside valueFrom..valueTo or off the stepSize grid, so
        // the state's speed must stay within that range and on that grid.
        speedSlider.value = state.speedValue
    }

    private fun setupSpeedSlider(): Job = binding.speedSlider.run {
        stepSize = SPEED_STEP
        valueFrom = AUDIOBOOK_SPEED_MIN
        valueTo = AUDIOBOOK_SPEED_MAX
        // Emits only when a touch ends, so a drag sends one event with the final value instead of
        // one per movement.
        observeStopTrackingTouches().onEach { value ->
            onSpeedSliderStopTrackingTouch(value)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onSpeedSliderStopTrackingTouch(value: Float) {
        viewModel.trySend(SpeedSliderDragged(value))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.state.onEach(::onState).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
