/*
 * Builds the reader's text settings panel: one toggle button per Font entry and a font-size
 * slider, both driven by a ReaderSettingsViewModel scoped to the parent fragment. View model state
 * flows into onState, which checks the matching toggle and moves the slider. User choices flow
 * back as FontSelected or FontSizeSliderDragged events through trySend. setupViews runs before
 * state collection starts, so the toggles already exist when onState looks them up by index.
 */
package ee.welvofen.raamat.ui.reader.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.FONT_SIZE_MAX
import ee.welvofen.raamat.FONT_SIZE_MIN
import ee.welvofen.raamat.FONT_SIZE_STEP
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReaderSettingsTextFragmentBinding
import ee.welvofen.raamat.model.reader.Font
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.observeStopTrackingTouches
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ReaderSettingsTextFragment :
    Hilt_ReaderSettingsTextFragment(R.layout.reader_settings_text_fragment) {

    private val view by viewLifecycle(ReaderSettingsTextFragmentBinding::bind)
    private val viewModel by viewModels<ReaderSettingsViewModel>({ requireParentFragment() })

    /**
     * True only while onState checks a toggle, so the checked listener can tell a programmatic
     * check from a user tap and not send the state back as a new FontSelected event.
     */
    private var applyingState = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        viewModel.state
            .onEach(::onState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        setFontFamilies()
        setupFontSizeSlider()
        setOnFontCheckedListener()
    }

    private fun onState(state: ReaderSettingsState) {
        Timber.i("onState: $state")
        applyingState = true
        try {
            // Toggles are looked up by Font.ordinal, which holds because setFontFamilies adds them
            // in Font.entries order; the third entry, for example, is child index 2.
            view.fontToggles.check(view.fontToggles[state.font.ordinal].id)
        } finally {
            applyingState = false
        }
        // state.fontSize is expected to lie within the range and step set in setupFontSizeSlider.
        view.fontSizeSlider.value = state.fontSize
    }

    override fun onResume() {
        super.onResume()
        // re-layout the content when the fragment becomes visible again
        view.root.requestLayout()
    }

    private fun setFontFamilies() {
        // Clearing first keeps child indexes aligned with Font ordinals, with no leftover buttons
        // ahead of them.
        view.fontToggles.removeAllViews()
        Font.entries.forEach { font ->
            val fontToggle = MaterialButton(view.fontToggles.context)
            with(fontToggle) {
                text = getString(font.nameStringRes)
                icon = AppCompatResources.getDrawable(context, R.drawable.ic_font)
            }
            view.fontToggles.addView(fontToggle)
        }
    }

    private fun setupFontSizeSlider() = with(view.fontSizeSlider) {
        stepSize = FONT_SIZE_STEP
        valueFrom = FONT_SIZE_MIN
        valueTo = FONT_SIZE_MAX
        // Events go out from the stop-tracking flow, after the user lets go, rather than on every
        // intermediate value during a drag.
        observeStopTrackingTouches()
            .onEach(::onFontSizeSliderStopTrackingTouch)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onFontSizeSliderStopTrackingTouch(value: Float) {
        viewModel.trySend(ReaderSettingsEvent.FontSizeSliderDragged(value))
    }

    private fun setOnFontCheckedListener() {
        view.fontToggles.addOnButtonCheckedListener { group, checkedId, isChecked ->
            val checkedIndex = group.indexOfChild(group.findViewById(checkedId))
            // Unchecked callbacks are skipped, so only the newly checked button sends an event.
            if (isChecked && !applyingState) {
                viewModel.trySend(ReaderSettingsEvent.FontSelected(checkedIndex))
            }
        }
    }
}
