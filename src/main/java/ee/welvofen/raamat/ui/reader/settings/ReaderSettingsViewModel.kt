/*
 * Holds the reader settings screen's font, font size, theme and brightness by merging three
 * observed streams into one state flow, and sends window-brightness commands through a channel.
 * Three collectors started in init update the cached preferences, brightness and system
 * brightness, and each then rebuilds state through updateState. UI events enter through trySend,
 * which dispatches them to handlers that launch writes through the set use cases. None of those
 * handlers touches state, so the screen changes only when an observed flow emits.
 */
package ee.welvofen.raamat.ui.reader.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.BRIGHTNESS_MAX
import ee.welvofen.raamat.BRIGHTNESS_MIN
import ee.welvofen.raamat.model.reader.Font
import ee.welvofen.raamat.model.reader.toFont
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.reader.ObserveBrightnessUseCase
import ee.welvofen.raamat.usecase.reader.ObservePreferencesUseCase
import ee.welvofen.raamat.usecase.reader.ObserveSystemBrightnessUseCase
import ee.welvofen.raamat.usecase.reader.SetBrightnessUseCase
import ee.welvofen.raamat.usecase.reader.SetPreferencesUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.preferences.Theme
import timber.log.Timber

@HiltViewModel
class ReaderSettingsViewModel @Inject constructor(
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observePreferencesUseCase: ObservePreferencesUseCase,
    private val observeSystemBrightnessUseCase: ObserveSystemBrightnessUseCase,
    private val observeBrightnessUseCase: ObserveBrightnessUseCase,
    private val setPreferencesUseCase: SetPreferencesUseCase,
    private val setBrightnessUseCase: SetBrightnessUseCase,
) : ViewModel() {

    /**
     * Clamped to BRIGHTNESS_MAX. While the default box is checked, brightness mirrors this value,
     * so the up and down buttons step from the level that is shown.
     */
    private var systemBrightness = 0f
    private var brightness = 0f

    private val _state = MutableStateFlow(ReaderSettingsState())
    val state: Flow<ReaderSettingsState> = _state

    /**
     * With the default rendezvous capacity, each send suspends until a collector receives it.
     * Through receiveAsFlow, each action reaches only one collector.
     */
    private val _action = Channel<ReaderSettingsAction>()
    internal val action: Flow<ReaderSettingsAction> = _action.receiveAsFlow()
    fun getAction(): Flow<ReaderSettingsAction> = action

    private var preferences = EpubPreferences()
    /**
     * True when the stored brightness is null, meaning the window follows the system setting.
     */
    private var isDefaultBrightnessChecked = true

    init {
        observePreferences()
        observeBrightness()
        observeSystemBrightness()
    }

    fun trySend(event: ReaderSettingsEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            is ReaderSettingsEvent.FontSelected -> onFontSelected(event.selectedFontIndex)
            is ReaderSettingsEvent.FontSizeSliderDragged -> onFontSizeSliderDragged(event.value)
            is ReaderSettingsEvent.ThemeClicked -> onReaderThemeClicked(event.theme)
            is ReaderSettingsEvent.BrightnessSliderDragged -> onBrightnessSliderDragged(event.value)
            is ReaderSettingsEvent.BrightnessCheckboxChecked -> onBrightnessCheckboxChecked(event.isChecked)
            is ReaderSettingsEvent.BrightnessUpClicked -> onBrightnessUpClicked()
            is ReaderSettingsEvent.BrightnessDownClicked -> onBrightnessDownClicked()
        }
    }

    private fun observePreferences() = viewModelScope.launch {
        observePreferencesUseCase().collect { newPreferences ->
            preferences = newPreferences
            updateState()
        }
    }

    private fun observeBrightness() = viewModelScope.launch {
        observeBrightnessUseCase().collect {
            isDefaultBrightnessChecked = it == null
            brightness = it ?: systemBrightness
            updateState()
            // A stored value is divided by 100 for the window, so 40 becomes 0.4, while null is
            // passed as is. The send suspends until the action is collected, which holds back
            // handling of later brightness emissions.
            _action.send(ReaderSettingsAction.SetWindowBrightness(value = it?.div(100)))
        }
    }

    private fun observeSystemBrightness() = viewModelScope.launch {
        observeSystemBrightnessUseCase().collect {
            // Only the upper bound is applied here.
            systemBrightness = if (it <= BRIGHTNESS_MAX) it else BRIGHTNESS_MAX
            // An explicit user brightness is left alone, so only default mode follows system
            // changes.
            if (isDefaultBrightnessChecked) brightness = systemBrightness
            updateState()
        }
    }

    /**
     * selectedFontIndex must be a valid index into Font.entries, or the lookup throws inside the
     * coroutine.
     */
    private fun onFontSelected(selectedFontIndex: Int) = viewModelScope.launch {
        val newPreferences = preferences.copy(
            fontFamily = Font.entries[selectedFontIndex].fontFamily
        )

        setPreferencesUseCase(newPreferences)
    }

    private fun onFontSizeSliderDragged(value: Float) = viewModelScope.launch {
        setPreferencesUseCase(preferences.copy(fontSize = value.toDouble()))
    }

    private fun onReaderThemeClicked(readerTheme: Theme) = viewModelScope.launch {
        setPreferencesUseCase(preferences.copy(theme = readerTheme))
    }

    private fun onBrightnessSliderDragged(value: Float) = viewModelScope.launch {
        setBrightnessUseCase(value)
    }

    private fun onBrightnessCheckboxChecked(isChecked: Boolean) = viewModelScope.launch {
        // Checking stores null to follow the system. Unchecking pins the current system level, so
        // the window keeps its present brightness.
        setBrightnessUseCase(if (isChecked) null else systemBrightness)
    }

    private fun onBrightnessUpClicked() = viewModelScope.launch {
        // Adds the Int step to the Float level, so 35 becomes 45, and the result is capped at
        // BRIGHTNESS_MAX.
        val newValue = brightness + BRIGHTNESS_STEP
        setBrightnessUseCase(if (newValue <= BRIGHTNESS_MAX) newValue else BRIGHTNESS_MAX)
    }

    private fun onBrightnessDownClicked() = viewModelScope.launch {
        val newValue = brightness - BRIGHTNESS_STEP
        // Same stepping downward, floored at BRIGHTNESS_MIN.
        setBrightnessUseCase(if (newValue >= BRIGHTNESS_MIN) newValue else BRIGHTNESS_MIN)
    }

    /**
     * In default mode the system level is shown even if brightness has not caught up yet. A
     * missing font size falls back to DEFAULT_FONT_SIZE, which is 1.
     */
    private fun updateState() {
        _state.update {
            it.copy(
                font = preferences.fontFamily.toFont(),
                fontSize = preferences.fontSize?.toFloat() ?: Float.DEFAULT_FONT_SIZE,
                theme = preferences.theme,
                brightness = if (isDefaultBrightnessChecked) systemBrightness else brightness,
                isDefaultBrightnessChecked = isDefaultBrightnessChecked,
            )
        }
    }

    companion object {
        private val Float.Companion.DEFAULT_FONT_SIZE
            get() = 1F
        private val BRIGHTNESS_STEP
            get() = 10
    }
}
