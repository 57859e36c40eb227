/*
 * Shows the reader's brightness and colour-theme controls and forwards each user input as a
 * ReaderSettingsEvent to a view model shared through the parent fragment. The view model answers
 * through two flows, collected while the view exists. The state flow redraws the slider, checkbox,
 * step buttons and theme buttons. The action flow carries one-off effects such as setting the
 * window brightness. setupViews runs before collection starts, so the slider range is set before
 * any state value is applied.
 */
package ee.welvofen.raamat.ui.reader.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.BRIGHTNESS_MAX
import ee.welvofen.raamat.BRIGHTNESS_MIN
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReaderSettingsColorsFragmentBinding
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.setWindowBrightness
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.readium.r2.navigator.preferences.Theme
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ReaderSettingsColorsFragment :
    Hilt_ReaderSettingsColorsFragment(R.layout.reader_settings_colors_fragment) {

    private val binding by viewLifecycle(ReaderSettingsColorsFragmentBinding::bind)
    /**
     * Scoped to the parent fragment, so every page created under that parent shares one instance.
     */
    private val viewModel by viewModels<ReaderSettingsViewModel>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both collectors stop when the view is destroyed, so binding is not touched after the
        // view is gone.
        viewModel.state.onEach(::onState).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.action.onEach(::onAction).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        val brightnessSlider = binding.brightnessSlider
        setupBrightnessSlider(brightnessSlider)
        // This listener also fires when onState changes isChecked, so a state update is echoed
        // back to the view model with the same value.
        binding.brightnessDefaultCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.trySend(ReaderSettingsEvent.BrightnessCheckboxChecked(isChecked))
        }
        binding.brightnessDownButton.setOnClickListener {
            viewModel.trySend(ReaderSettingsEvent.BrightnessDownClicked)
        }
        binding.brightnessUpButton.setOnClickListener {
            viewModel.trySend(ReaderSettingsEvent.BrightnessUpClicked)
        }
        binding.themeDayButton.setOnClickListener {
            viewModel.trySend(ReaderSettingsEvent.ThemeClicked(Theme.LIGHT))
        }
        binding.themeSepiaButton.setOnClickListener {
            viewModel.trySend(ReaderSettingsEvent.ThemeClicked(Theme.SEPIA))
        }
        binding.themeNightButton.setOnClickListener {
            viewModel.trySend(ReaderSettingsEvent.ThemeClicked(Theme.DARK))
        }
    }

    private fun onState(state: ReaderSettingsState) {
        Timber.i("onState: $state")
        with(binding) {
            // The value must lie within the BRIGHTNESS_MIN..BRIGHTNESS_MAX range set in
            // setupBrightnessSlider.
            brightnessSlider.value = state.brightness
            brightnessDefaultCheckbox.isChecked = state.isDefaultBrightnessChecked
            // While the default-brightness box is ticked, the slider and both step buttons are
            // disabled.
            brightnessSlider.isEnabled = !state.isDefaultBrightnessChecked
            brightnessDownButton.isEnabled = !state.isDefaultBrightnessChecked
            brightnessUpButton.isEnabled = !state.isDefaultBrightnessChecked
            markSelected(themeDayButton, state.theme == Theme.LIGHT)
            markSelected(themeNightButton, state.theme == Theme.DARK)
            markSelected(themeSepiaButton, state.theme == Theme.SEPIA)
        }
    }

    private fun onAction(action: ReaderSettingsAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        // SetWindowBrightness is the only action, so this when needs no else branch.
        when (action) {
            is ReaderSettingsAction.SetWindowBrightness -> setWindowBrightness(action.value)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests a fresh layout pass of the page each time the fragment resumes.
        binding.root.requestLayout()
    }

    private fun setupBrightnessSlider(brightnessSlider: Slider) {
        brightnessSlider.valueFrom = BRIGHTNESS_MIN
        brightnessSlider.valueTo = BRIGHTNESS_MAX
        brightnessSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                viewModel.trySend(ReaderSettingsEvent.BrightnessSliderDragged(value))
            }
        }
    }

    /**
     * Marks a theme button as chosen by setting its selected state and showing a small checkmark,
     * so at most one of the three buttons carries it.
     */
    private fun markSelected(button: MaterialButton, isSelected: Boolean) {
        button.isSelected = isSelected
        button.icon = if (isSelected) {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_checkmark_small)
        } else {
            null
        }
    }
}
