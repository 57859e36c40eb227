/*
 * A bottom-sheet dialog for text-to-speech speed and voice choice that sends each user action to
 * ReaderAudioSettingsViewModel as an event and redraws itself from every state the view model
 * emits. Button taps, slider releases and radio checks only call trySend; the new speed and
 * selection come back through state and onState. Both the state flow and the slider-release flow
 * are collected in the view lifecycle scope, so collection ends when the view is destroyed.
 */
package ee.welvofen.raamat.ui.reader.audiosettings

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.SPEED_STEP
import ee.welvofen.raamat.TTS_SPEED_MAX
import ee.welvofen.raamat.TTS_SPEED_MIN
import ee.welvofen.raamat.databinding.ReaderAudioSettingsDialogBinding
import ee.welvofen.raamat.utils.extensions.formatSpeed
import ee.welvofen.raamat.utils.extensions.getChildTagById
import ee.welvofen.raamat.utils.extensions.observeStopTrackingTouches
import ee.welvofen.raamat.utils.extensions.setChildCheckedByTag
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class ReaderAudioSettingsDialog :
    Hilt_ReaderAudioSettingsDialog(R.layout.reader_audio_settings_dialog) {

    /**
     * The binding is tied to the view lifecycle, so it is usable only while the dialog's view
     * exists, from onViewCreated until the view is destroyed.
     */
    private val binding: ReaderAudioSettingsDialogBinding by viewLifecycle(
        ReaderAudioSettingsDialogBinding::bind
    )
    private val viewModel: ReaderAudioSettingsViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
        ) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before state is collected, so the slider's step and range are in place
        // before the first state assigns its value.
        setupViews()
        viewModel
            .state
            .onEach(::onState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        setupSpeedSlider()
        // The buttons do not change the slider themselves; the view model works out the new speed
        // and sends it back in state.
        binding.speedDownButton.setOnClickListener {
            viewModel.trySend(ReaderAudioSettingsEvent.SpeedDownClick)
        }
        binding.speedUpButton.setOnClickListener {
            viewModel.trySend(ReaderAudioSettingsEvent.SpeedUpClick)
        }
        binding.speedSlider.setLabelFormatter { value ->
            requireContext().formatSpeed(value)
        }
        binding.voiceRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val id = group!!.getChildTagById(checkedId)
            if (id != null){
                viewModel.trySend(ReaderAudioSettingsEvent.VoiceIdCheck(id as String))
            }
        }
    }

    private fun onState(
        state: ReaderAudioSettingsState,
        ) {
        Timber.i("onState: $state")
        // The slider is set from state each time. No value-change listener is registered here, so
        // this assignment is not sent back as an event.
        binding.speedSlider.value = state.speedValue
        updateVoices(
            voices = state.voices,
            selectedVoiceId = state.selectedVoiceId,
        )
    }

    private fun setupSpeedSlider() =
        with(binding.speedSlider) {
            stepSize = SPEED_STEP
            valueFrom = TTS_SPEED_MIN
            valueTo = TTS_SPEED_MAX
            // Speed reaches the view model only when a drag ends, as one SpeedSliderDrag event
            // with the final value.
            observeStopTrackingTouches()
                .onEach(::onSpeedSliderStopTrackingTouch)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

    private fun onSpeedSliderStopTrackingTouch(value: Float,) {
        viewModel.trySend(ReaderAudioSettingsEvent.SpeedSliderDrag(value))
    }

    private fun updateVoices(
        voices: List<VoiceItem>,
        selectedVoiceId: String?,
        ) {
        // The voice label is hidden when there are no voices.
        binding.voiceLabel.visibility = when {
            voices.isEmpty() -> View.GONE
            else -> View.VISIBLE
        }
        // The voice list is rebuilt on every state. For example, three voices give three new radio
        // buttons, which replace the old ones.
        binding.voiceRadioGroup.removeAllViews()
        voices.forEach { voice ->
            val child = layoutInflater.inflate(
                R.layout.reader_audio_settings_voice_list_item,
                null
            ) as RadioButton
            // Each button needs its own id so that the RadioGroup can track which one is checked.
            // This id is the checkedId the listener receives.
            child.id = View.generateViewId()
            child.text = voice.voiceName
            // The tag carries the voice id back to the checked-change listener.
            child.tag = voice.voiceId
            binding.voiceRadioGroup.addView(child)
        }
        // selectedVoiceId may be null.
        binding.voiceRadioGroup.setChildCheckedByTag(selectedVoiceId)
    }
}
